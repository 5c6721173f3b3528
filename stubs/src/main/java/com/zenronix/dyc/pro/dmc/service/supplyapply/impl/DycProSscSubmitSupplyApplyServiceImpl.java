// Stand-in for the supply application service's submit (outside code, not available here): keeps the application, hands out its id.
package com.zenronix.dyc.pro.dmc.service.supplyapply.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.consult.impl.DycProSscStore;
import com.zenronix.dyc.pro.dmc.service.supplyapply.api.DycProSscSubmitSupplyApplyService;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscSubmitSupplyApplyServiceImpl implements DycProSscSubmitSupplyApplyService {

    @Autowired
    private DycProSscStore store;

    @Override
    public DycProSscSubmitSupplyApplyRspBO submitSupplyApply(DycProSscSubmitSupplyApplyReqBO reqBO) {
        DycProSscSubmitSupplyApplyRspBO rspBO = new DycProSscSubmitSupplyApplyRspBO();
        if (reqBO.getUserId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("申请人不能为空");
            return rspBO;
        }
        Long supplyApplyId = Sequence.getInstance().nextId();
        store.putSupplyApply(supplyApplyId, reqBO);
        rspBO.setSupplyApplyId(supplyApplyId);
        return rspBO;
    }
}
