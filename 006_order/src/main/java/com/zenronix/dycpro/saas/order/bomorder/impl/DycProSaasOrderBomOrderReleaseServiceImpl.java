/*
 * Releases a BOM order and starts its approval workflow. The downstream release service runs first
 * and must return code 0000 together with an audit id. When the audit id is missing, the release
 * is reverted and failure code 8888 is returned. Otherwise an approval process is started
 * asynchronously through the workflow project service, keyed by the configured process key and
 * system code. If the workflow start does not return 0000, the release is reverted and a business
 * exception is thrown, so release and approval either both stand or the release is undone.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProReleaseBomOrderService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderReleaseService;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderReleaseService")
public class DycProSaasOrderBomOrderReleaseServiceImpl implements DycProSaasOrderBomOrderReleaseService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderBomOrderReleaseServiceImpl.class);

    @Autowired
    private DycProReleaseBomOrderService dycProReleaseBomOrderService;

    @Value("${uoc.audit.bom.order.processKey:EGC_ORDER_BOM_RELEASE_AUDIT_FLOW}")
    private String auditProcessKey;
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    @Override
    @PostMapping("releaseBomOrder")
    public DycProReleaseBomOrderRspBO releaseBomOrder(@RequestBody DycProReleaseBomOrderBO reqBo) {

        // The release comes first because its response supplies the audit id and BOM order id the
        // workflow needs.
        DycProReleaseBomOrderRspBO releaseRsp = dycProReleaseBomOrderService.releaseBomOrder(reqBo);

        // A null response is replaced with an empty one; its null response code then fails the
        // next check and yields 8888 with the description 失败.
        if(null == releaseRsp){
            releaseRsp = new DycProReleaseBomOrderRspBO();
        }

        // Any code other than 0000 is normalised to 8888. The downstream description is kept when
        // present, for example code 9999 with desc "x" becomes 8888 with "x", and is filled with
        // 失败 when blank.
        if(!"0000".equals(releaseRsp.getRespCode())){
            releaseRsp.setRespCode("8888");
            releaseRsp.setRespDesc(StringUtils.isBlank(releaseRsp.getRespDesc())?"失败":releaseRsp.getRespDesc());
            return releaseRsp;
        }

        // A successful release without an audit id cannot be approved, so it is undone before
        // returning failure.
        if(null == releaseRsp.getAuditId()){
            dycProReleaseBomOrderService.revertBomOrder(reqBo);
            releaseRsp.setRespCode("8888");
            releaseRsp.setRespDesc("创建BOM审批单失败");
            return releaseRsp;
        }

        // On success the release response is returned as is. A workflow start failure instead
        // surfaces as an exception thrown from this call.
        startApproveProcess(reqBo, releaseRsp.getAuditId(), releaseRsp.getBomOrderId());
        return releaseRsp;
    }

    /**
     * Builds and submits the workflow start request. The audit id goes in as the process variable
     * auditId and as the single business id, and the BOM order id is the partition key.
     */
    private void startApproveProcess(DycProReleaseBomOrderBO reqBo, Long auditId, Long bomOrderId) {
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditId", auditId);
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        // Matching properties are copied from the release request first. The user id, process key,
        // system code, partition key, variables and business ids are then set explicitly,
        // overriding anything copied under those names.
        BeanUtils.copyProperties(reqBo, eacStartProjectAbilityReqBO);
        eacStartProjectAbilityReqBO.setUserId(reqBo.getUserId().toString());
        eacStartProjectAbilityReqBO.setProcDefKey(auditProcessKey);
        eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
        eacStartProjectAbilityReqBO.setPartitionKey(bomOrderId.toString());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(auditId.toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        log.info("BOM单审批流程启动入参为："+ JSON.toJSONString(eacStartProjectAbilityReqBO));
        // startProjectByMq submits the start request through a message-based call, so success here
        // reflects only the response code checked below.
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        log.info("BOM单审批流程启动出参为："+ JSON.toJSONString(eacStartProjectAbilityRspBO));
        // The revert runs before the throw so that the released BOM order does not stay released
        // without an approval process.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())){
            // 审批单启动失败时回滚已释放的BOM单
            dycProReleaseBomOrderService.revertBomOrder(reqBo);
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }
}
