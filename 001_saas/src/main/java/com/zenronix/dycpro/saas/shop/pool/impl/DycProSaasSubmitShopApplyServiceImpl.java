/*
 * Submits a shop application and starts its approval. The business type picks which configured
 * process key to use, and the request is copied into the downstream request type and saved through
 * createShopApply. An approval process keyed on the returned application id is then started, and
 * finally commitShopApply updates the shop's status. Every remote step must return code 0000 or a
 * ZTBusinessException is thrown, so later steps run only after earlier ones succeed, and steps
 * already completed are not undone here.
 */
package com.zenronix.dycpro.saas.shop.pool.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopSubmitApplyService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyRspBO;
import com.zenronix.dycpro.saas.shop.pool.api.DycProSaasSubmitShopApplyService;
import com.zenronix.dycpro.saas.shop.pool.bo.DycProSaasSubmitShopApplyReqBO;
import com.zenronix.dycpro.saas.shop.pool.bo.DycProSaasSubmitShopApplyRspBO;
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
 * @Description : 提交保存新建店铺
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.shop.pool.api.DycProSaasSubmitShopApplyService")
public class DycProSaasSubmitShopApplyServiceImpl implements DycProSaasSubmitShopApplyService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasSubmitShopApplyServiceImpl.class);

    @Autowired
    private DycProShopSubmitApplyService dycProShopSubmitApplyService;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * System code sent to the workflow service; it falls back to DYC when the property is absent.
     */
    @Value("${process.sysCode:DYC}")
    private String processSysCode;

    /**
     * Process definition key for new-shop applications (busiType 1); it has no default, so the
     * property must be set.
     */
    @Value("${shop.shopApply.audit.key}")
    private String processKey;
    /**
     * Process definition key for shop change applications (busiType 2).
     */
    @Value("${shop.shopChngApply.audit.key}")
    private String processChngKey;

    /**
     * 新增店铺
     */
    private static final String BUSI_TYPE_CREATE = "1";
    /**
     * 变更店铺
     */
    private static final String BUSI_TYPE_CHANGE = "2";

    @Override
    @PostMapping("createShopApply")
    public DycProSaasSubmitShopApplyRspBO createShopApply(@RequestBody DycProSaasSubmitShopApplyReqBO reqBO) {
        String shopProcessKey = "";
            // Only busiType 1 or 2 is accepted; busiType 3 or null, for example, throws before any
            // remote call, so nothing is saved.
            if (BUSI_TYPE_CREATE.equals(reqBO.getBusiType())) {
                shopProcessKey = processKey;
            }else if (BUSI_TYPE_CHANGE.equals(reqBO.getBusiType())) {
                shopProcessKey = processChngKey;
            }else {
                throw new ZTBusinessException("未知的业务类型【"+reqBO.getBusiType()+"】");
            }

        // Copies matching fields by name through a JSON string, so fields the target type lacks
        // are dropped and reqBO itself is not modified.
        DycProShopSubmitShopApplyReqBO dycProShopSubmitShopApplyReqBO =
                JSON.parseObject(JSON.toJSONString(reqBO), DycProShopSubmitShopApplyReqBO.class);
        log.info("店铺创建审批单入参 DycProSaasSubmitShopApplyReqBO :" + JSON.toJSON(reqBO));
        log.info("店铺创建审批单入参 DycProShopSubmitShopApplyReqBO :" + JSON.toJSON(dycProShopSubmitShopApplyReqBO));
        DycProShopSubmitShopApplyRspBO dycProShopCreateShopApplyRspBO =
                dycProShopSubmitApplyService.createShopApply(dycProShopSubmitShopApplyReqBO);
        // The application must be saved before approval starts, because its returned id feeds the
        // partition key, the variables and the business id list below.
        if (!"0000".equals(dycProShopCreateShopApplyRspBO.getRespCode())) {
            throw new ZTBusinessException("调用店铺创建信息失败,异常编码【" + dycProShopCreateShopApplyRspBO.getRespCode() + "】," + dycProShopCreateShopApplyRspBO.getRespDesc());
        }
        log.info("店铺创建审批单 出参 dycProShopCreateShopApplyRspBO :" + JSON.toJSON(dycProShopCreateShopApplyRspBO));
        // 启动审批流程
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(shopProcessKey);
        // The application id keys the process three ways, all with the same value; id 1024 gives
        // partition key "1024", variable auditId 1024 and business ids ["1024"].
        eacStartProjectAbilityReqBO.setPartitionKey(dycProShopCreateShopApplyRspBO.getShopApplyId().toString());
        // 流程发起人
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId() + "");
        Map<String, Object> variables = new HashMap<>();
        // 流程自定义参数
        variables.put("auditId", dycProShopCreateShopApplyRspBO.getShopApplyId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(dycProShopCreateShopApplyRspBO.getShopApplyId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        // Starts the approval process for the chosen key; a non-0000 code aborts here, before the
        // shop status is changed.
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException(
                    "调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
        // 变更店铺信息状态
        log.info("店铺创建审批单 变更状态 :" + JSON.toJSON(dycProShopSubmitShopApplyReqBO.getShopId()));
        // The converted request is reused for the status update, with shopId and chngApplyId both
        // overwritten by the new application id.
        dycProShopSubmitShopApplyReqBO.setShopId(dycProShopCreateShopApplyRspBO.getShopApplyId());
        dycProShopSubmitShopApplyReqBO.setChngApplyId(dycProShopCreateShopApplyRspBO.getShopApplyId());
        DycProShopSubmitShopApplyRspBO dycProShopSubmitShopApplyRspBO =
                dycProShopSubmitApplyService.commitShopApply(dycProShopSubmitShopApplyReqBO);
        if (!"0000".equals(dycProShopSubmitShopApplyRspBO.getRespCode())) {
            throw new ZTBusinessException(
                    "调用店铺状态变更失败,异常编码【" + dycProShopSubmitShopApplyRspBO.getRespCode() + "】," + dycProShopSubmitShopApplyRspBO.getRespDesc());
        }
        // The caller gets the status-update response converted by JSON round trip, so shopApplyId
        // is filled only if that response has a field of the same name.
        return JSON.parseObject(JSON.toJSONString(dycProShopSubmitShopApplyRspBO), DycProSaasSubmitShopApplyRspBO.class);
    }
}
