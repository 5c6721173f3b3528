/*
 * Exposes an HTTP POST endpoint that asks the workflow join-sign service for an "afterJoin" sign
 * on an approval task. The matching request properties are copied into a single join entry tagged
 * afterJoin, which is wrapped in a list and sent in one call. Any response code other than "0000"
 * becomes a business exception carrying the service's description, and on success an empty result
 * is returned.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowAfterJoinApproveTaskService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowAfterJoinApproveTaskReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowAfterJoinApproveTaskRspBO;
import com.zenronix.osworkflow.approve.ability.EacJoinSignTaskAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacJoinSignTaskAbilityRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 审批后加签能力
 *
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowAfterJoinApproveTaskService")
public class DycProSaasFlowAfterJoinApproveTaskServiceImpl implements DycProSaasFlowAfterJoinApproveTaskService {

    @Autowired
    private EacJoinSignTaskAbilityService eacJoinSignTaskAbilityService;

    @Override
    @PostMapping("afterJoinApproveTask")
    public DycProSaasFlowAfterJoinApproveTaskRspBO afterJoinApproveTask(@RequestBody DycProSaasFlowAfterJoinApproveTaskReqBO reqBO) {
        EacJoinSignTaskAbilityReqBO eacJoinSignTaskAbilityReqBO = new EacJoinSignTaskAbilityReqBO();
        // The service accepts a list of entries, but this endpoint always sends exactly one.
        List<EacJoinSignTaskAbilityBO> eacJoinSignTaskAbilityBOS = new ArrayList<>();
        EacJoinSignTaskAbilityBO eacJoinSignTaskAbilityBO = new EacJoinSignTaskAbilityBO();
        // Spring BeanUtils copies only properties whose names match and whose types are
        // compatible; request fields with no counterpart in the entry are dropped silently.
        BeanUtils.copyProperties(reqBO, eacJoinSignTaskAbilityBO);
        eacJoinSignTaskAbilityBO.setJoinType("afterJoin");
        eacJoinSignTaskAbilityBOS.add(eacJoinSignTaskAbilityBO);
        eacJoinSignTaskAbilityReqBO.setEacJoinSignTaskAbilityBOS(eacJoinSignTaskAbilityBOS);
        EacJoinSignTaskAbilityRspBO eacJoinSignTaskAbilityRspBO = eacJoinSignTaskAbilityService.joinSignTask(eacJoinSignTaskAbilityReqBO);
        // Putting the constant first means a null response code counts as a failure instead of
        // throwing NullPointerException.
        if (!"0000".equals(eacJoinSignTaskAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException(eacJoinSignTaskAbilityRspBO.getRespDesc());
        }
        DycProSaasFlowAfterJoinApproveTaskRspBO rspBO = new DycProSaasFlowAfterJoinApproveTaskRspBO();
        return rspBO;
    }
}
