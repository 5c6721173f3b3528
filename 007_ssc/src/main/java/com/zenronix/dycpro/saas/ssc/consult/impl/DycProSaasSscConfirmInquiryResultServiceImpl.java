/*
 * Handles a POST that confirms the chosen result of a consult order in three ordered steps. It
 * forwards the request to a lower-level submit-chosen service, starts an approval workflow, then
 * sets the order's status to quotation approval processing. Each step compares the response code
 * with "0000" and throws a ZTBusinessException otherwise, so a later step runs only after the
 * earlier ones succeed. The consult ID from the request links the steps: it is the workflow
 * partition key, the single business ID, the auditId variable and the target of the status update.
 * Consult type picks which of two configured process keys starts.
 */
package com.zenronix.dycpro.saas.ssc.consult.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcSscConsultStatus;
import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscSubmitChosenInfoService;
import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscUpdateConsultInfoStatusService;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusRspBO;
import com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscConfirmInquiryResultService;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscConfirmInquiryResultReqBO;
import com.zenronix.dycpro.saas.ssc.consult.bo.DycProSaasSscConfirmInquiryResultRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *  协商单结果确认
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.ssc.consult.api.DycProSaasSscConfirmInquiryResultService")
public class DycProSaasSscConfirmInquiryResultServiceImpl implements DycProSaasSscConfirmInquiryResultService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasSscConfirmInquiryResultServiceImpl.class);

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Autowired
    private DycProSscUpdateConsultInfoStatusService dycProSscUpdateConsultInfoStatusService;

    @Autowired
    private DycProSscSubmitChosenInfoService dycProSscSubmitChosenInfoService;

    /**
     * System code sent with each workflow start; it defaults to DYC when the property is unset.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;

    /**
     * Process definition key used when consult type is null or 1; the property overrides the
     * built-in default.
     */
    @Value("${ssc.inquiry.result.audit.key:PD1128086395914989568}" )
    private String inquriyProcessKey;

    /**
     * Passed as the process definition key when consult type is 2.
     */
    @Value("${ssc.bidding.result.audit.key:PD1129412087164350464}" )
    private String biddingProcessName;


    /**
     * 询价结果审批
     * 1 提交询价结果 调单一服务
     * 	 2 调用审批服务
     * 	 3 更新询价结果的状态
     */
    @Override
    @PostMapping("dealConfirmInquiryResult")
    public DycProSaasSscConfirmInquiryResultRspBO dealConfirmInquiryResult(@RequestBody DycProSaasSscConfirmInquiryResultReqBO reqBO) {

        // Every later step keys on the consult ID, so a missing one fails here before any remote
        // call is made.
        if (reqBO.getConsultId() == null) {
            throw new ZTBusinessException("单据ID不能为空");
        }
        // A fastjson round trip copies the fields whose names match into the lower-level request
        // type; request fields with no counterpart are dropped.
        DycProSscSubmitChosenInfoReqBO dycProSscSubmitChosenInfoReqBO = JSON.parseObject(JSON.toJSONString(reqBO),DycProSscSubmitChosenInfoReqBO.class);
        DycProSscSubmitChosenInfoRspBO dycProSscSubmitChosenInfoRspBO = dycProSscSubmitChosenInfoService.submitChosenInfo(dycProSscSubmitChosenInfoReqBO);
        // Any code other than "0000", including a null code, throws with the remote description,
        // and no workflow is started.
        if (!"0000".equals(dycProSscSubmitChosenInfoRspBO.getRespCode())){
            throw new ZTBusinessException(dycProSscSubmitChosenInfoRspBO.getRespDesc());
        }

        // 2.调用审批服务
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        // （流程参数：必传）
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        //  根据consultType  判断流程  1:询价 2:竞价
        if (reqBO.getConsultType() ==null ||  reqBO.getConsultType()==1){
            // A missing consult type counts as inquiry, so a request without a type starts the
            // inquiry result process.
            eacStartProjectAbilityReqBO.setProcDefKey(inquriyProcessKey);
        }else if (reqBO.getConsultType() ==2){
            eacStartProjectAbilityReqBO.setProcDefKey(biddingProcessName);
        }
        // （流程参数：必传）
        eacStartProjectAbilityReqBO.setPartitionKey(reqBO.getConsultId() + "");
        // （流程参数：可选，传递给工作流）
        Map<String, Object> variables = new HashMap<>();
        //  （工作流的 paramOut 入参字段，包含这两个字段）
        variables.put("auditId", reqBO.getConsultId());
        // auditResult is always the constant "pass" here, and auditId carries the consult ID as
        // the request's own type.
        variables.put("auditResult", "pass");
        eacStartProjectAbilityReqBO.setVariables(variables);
        // （流程参数：必传）
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId()+"");
        // 项目id集合：必传
        List<String> strings = new ArrayList<String>();
        // The list holds exactly one entry, the consult ID as text; for example, consult 42 gives
        // ["42"].
        strings.add(reqBO.getConsultId() + "");
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        // The status update runs only after this check passes; the error message carries both the
        // remote code and its description.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }

        log.info("询价结果服务入参:{}", JSON.toJSONString(dycProSscSubmitChosenInfoReqBO));

        DycProSscUpdateConsultInfoStatusReqBO updateConsultInfoStatusReqBO = new DycProSscUpdateConsultInfoStatusReqBO();
        updateConsultInfoStatusReqBO.setConsultId(dycProSscSubmitChosenInfoReqBO.getConsultId());
        // The enum keeps its code as a string, so it is parsed to the int that the status request
        // takes; a non-numeric code would throw NumberFormatException.
        updateConsultInfoStatusReqBO.setConsultStatus(Integer.parseInt(DmcSscConsultStatus.QUOTATION_APPROVAL_PROCESSING.getCode()));
        DycProSscUpdateConsultInfoStatusRspBO updateConsultInfoStatusRspBO =dycProSscUpdateConsultInfoStatusService.updateConsultStatus(updateConsultInfoStatusReqBO);
        // A failed status update throws after the submit and workflow start have already returned
        // success; this method does not call them again.
        if (!"0000".equals(updateConsultInfoStatusRspBO.getRespCode())){
            throw new ZTBusinessException(updateConsultInfoStatusRspBO.getRespDesc());
        }
        log.info(" 询价结果状态修改服务入参:{}", JSON.toJSONString(updateConsultInfoStatusReqBO));
        log.info("询价结果状态修改服务出参:{}", JSON.toJSONString(updateConsultInfoStatusRspBO));

        // The response object is returned empty; success is signalled by returning without an
        // exception.
        DycProSaasSscConfirmInquiryResultRspBO rspBO = new DycProSaasSscConfirmInquiryResultRspBO();
        return rspBO;
    }

}
