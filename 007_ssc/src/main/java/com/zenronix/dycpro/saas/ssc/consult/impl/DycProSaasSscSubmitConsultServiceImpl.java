/*
 * Handles a POST that submits a new consult order, starts its creation approval workflow and sets
 * its status to under approval. The lower-level submit service returns the consult ID. That
 * returned ID, not one from the request, becomes the partition key, the single business ID, the
 * auditId variable and the target of the status update. Each remote call must answer with code
 * "0000" or a ZTBusinessException is thrown, so the steps run strictly in order. The submit
 * response is copied into the SaaS response type and returned.
 */
package com.zenronix.dycpro.saas.ssc.consult.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcSscConsultStatus;
import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscSubmitConsultService;
import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscUpdateConsultInfoStatusService;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultRspBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusRspBO;
import com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscSubmitConsultService;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscSubmitConsultReqBO;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscSubmitConsultRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 协商单提交服务
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscSubmitConsultService")
public class DycProSaasSscSubmitConsultServiceImpl implements DycProSaasSscSubmitConsultService {
    @Autowired
    private DycProSscSubmitConsultService dycProSscSubmitConsultService;
    @Autowired
    private DycProSscUpdateConsultInfoStatusService dycProSscUpdateConsultInfoStatusService;


    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * System code sent with each workflow start; it defaults to DYC when the property is unset.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;

    /**
     * Process definition key for creating an inquiry order, used when consult type is 1.
     */
    @Value("${ssc.inquiry.create.audit.key:PD1127746390780719104}" )
    private String inquiryProcessKey;

    /**
     * Process definition key for creating a bidding order, used when consult type is 2.
     */
    @Value("${ssc.bidding.create.audit.key:PD1129411783857451008}" )
    private String biddingProcessKey;
    /**
     * 询价申请提交
     * 1 询价方案提交 调用单一服务
     *         2 调用审批服务
     *         3 修改单据状态
     */
    @PostMapping("submitConsult")
    @Override
    public DycProSaasSscSubmitConsultRspBO submitConsult(@RequestBody DycProSaasSscSubmitConsultReqBO reqBO) {
        // Consult type is required here, unlike in the result confirmation. The check also keeps
        // the later == 1 and == 2 comparisons from unboxing a null Integer.
        if (reqBO.getConsultType() == null) {
            throw new ZTBusinessException("协商单类型为空");
        }

        // 1.询价申请 调用单一服务
        DycProSscSubmitConsultReqBO dycProSscSubmitConsultReqBO =  JSON.parseObject(JSON.toJSONString(reqBO),DycProSscSubmitConsultReqBO.class);
        // A fastjson round trip has copied the matching fields into the lower-level request. The
        // response must carry the generated consult ID, because every later step reads it.
        DycProSscSubmitConsultRspBO dycProSscSubmitConsultRspBO =dycProSscSubmitConsultService.submitConsult(dycProSscSubmitConsultReqBO);
        if (!"0000".equals(dycProSscSubmitConsultRspBO.getRespCode())){
            // A code other than "0000", including null, throws with the remote description before
            // any workflow is started.
            throw new ZTBusinessException(dycProSscSubmitConsultRspBO.getRespDesc());
        }

            // 2.调用审批服务
            EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
            // （流程参数：必传）
            eacStartProjectAbilityReqBO.setSysCode(processSysCode);
            // 流程key 根据协商单类型 1:询价 2:竞价
            if (reqBO.getConsultType() ==1){
                eacStartProjectAbilityReqBO.setProcDefKey(inquiryProcessKey);
            }else if (reqBO.getConsultType() ==2){
                eacStartProjectAbilityReqBO.setProcDefKey(biddingProcessKey);
            }


            // （流程参数：必传）
            eacStartProjectAbilityReqBO.setPartitionKey(dycProSscSubmitConsultRspBO.getConsultId().toString());
            // （流程参数：可选，传递给工作流）
            Map<String, Object> variables = new HashMap<>();
            //  （工作流的 paramOut 入参字段，包含这两个字段）
            variables.put("auditId", dycProSscSubmitConsultRspBO.getConsultId());
            variables.put("auditResult", "pass");
            eacStartProjectAbilityReqBO.setVariables(variables);
            // （流程参数：必传）
            eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId()+"");
            // 项目id集合：必传
            List<String> strings = new ArrayList<String>();
            // The list has one entry, the new consult ID as text; for example, ID 1001 gives
            // ["1001"].
            strings.add(dycProSscSubmitConsultRspBO.getConsultId().toString());
            eacStartProjectAbilityReqBO.setBusinessIdList(strings);
            EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            // The status change runs only after the workflow start reports "0000"; the message
            // includes the remote code and description.
            if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
                throw new ZTBusinessException("协商单创建调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
            }
            // 3.修改单据状态为审批中
            DycProSscUpdateConsultInfoStatusReqBO updateConsultInfoStatusReqBO = new DycProSscUpdateConsultInfoStatusReqBO();
            updateConsultInfoStatusReqBO.setConsultId(dycProSscSubmitConsultRspBO.getConsultId());
            // The enum keeps its code as a string, so it is parsed to the int that the status
            // request takes; a non-numeric code would throw NumberFormatException.
            updateConsultInfoStatusReqBO.setConsultStatus(Integer.parseInt(DmcSscConsultStatus.UNDER_APPROVAL.getCode()));
            DycProSscUpdateConsultInfoStatusRspBO updateConsultInfoStatusRspBO =dycProSscUpdateConsultInfoStatusService.updateConsultStatus(updateConsultInfoStatusReqBO);
            if (!"0000".equals(updateConsultInfoStatusRspBO.getRespCode())){
                throw new ZTBusinessException(updateConsultInfoStatusRspBO.getRespDesc());
            }

        // A fastjson round trip copies same-named fields, including the consult ID, from the
        // lower-level submit response into the SaaS response type.
        return JSON.parseObject(JSON.toJSONString(dycProSscSubmitConsultRspBO),DycProSaasSscSubmitConsultRspBO.class);
    }
}
