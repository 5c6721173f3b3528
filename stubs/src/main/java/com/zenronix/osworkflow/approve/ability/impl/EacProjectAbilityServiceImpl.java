// Stand-in for the workflow engine's approval-start API (outside code, not available here): starts instances in the engine store.
package com.zenronix.osworkflow.approve.ability.impl;

import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityDataBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class EacProjectAbilityServiceImpl implements EacProjectAbilityService {

    @Autowired
    private OsworkflowEngineStore store;

    @Override
    public EacStartProjectAbilityRspBO startProjectByMq(EacStartProjectAbilityReqBO reqBO) {
        EacStartProjectAbilityRspBO rspBO = new EacStartProjectAbilityRspBO();
        if (StringUtils.isAnyBlank(reqBO.getSysCode(), reqBO.getProcDefKey(), reqBO.getUserId())
                || reqBO.getBusinessIdList() == null || reqBO.getBusinessIdList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("系统编码、流程定义KEY、发起人和业务ID列表不能为空");
            return rspBO;
        }
        List<EacStartProjectAbilityDataBO> data = new ArrayList<>();
        for (String businessId : reqBO.getBusinessIdList()) {
            OsworkflowEngineStore.ProcInst inst = store.start(reqBO.getProcDefKey(), reqBO.getSysCode(), reqBO.getPartitionKey(),
                    businessId, reqBO.getBusinessType(), reqBO.getUserId(), reqBO.getVariables());
            inst.setStartUserName(reqBO.getUserName());
            inst.setRemark(reqBO.getRemark());
            EacStartProjectAbilityDataBO dataBO = new EacStartProjectAbilityDataBO();
            dataBO.setApproveInstId(inst.getProcInstId());
            dataBO.setBusinessId(businessId);
            data.add(dataBO);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setData(data);
        return rspBO;
    }
}
