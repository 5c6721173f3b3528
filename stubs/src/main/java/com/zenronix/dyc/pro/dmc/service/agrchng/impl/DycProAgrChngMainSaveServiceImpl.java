// Stand-in for the agreement service's change save (outside code, not available here): keeps the change, hands out its id.
package com.zenronix.dyc.pro.dmc.service.agrchng.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.agrchng.api.DycProAgrChngMainSaveService;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainBO;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveReqBO;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainSaveRspBO;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrChngMainSaveServiceImpl implements DycProAgrChngMainSaveService {

    @Autowired
    private DycProAgrStore store;

    @Override
    public DycProAgrChngMainSaveRspBO saveAgrChngMain(DycProAgrChngMainSaveReqBO reqBO) {
        DycProAgrChngMainSaveRspBO rspBO = new DycProAgrChngMainSaveRspBO();
        DycProAgrChngMainBO change = reqBO.getAgrChngInfo();
        Long agrId = change == null ? null : store.getAgrId(change.getAgrObjPrimaryId());
        if (agrId == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协议不存在");
            return rspBO;
        }
        if (change.getChngApplyId() == null) {
            change.setChngApplyId(Sequence.getInstance().nextId());
        } else if (store.getChange(change.getChngApplyId()) == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("变更申请不存在");
            return rspBO;
        }
        change.setAgrId(agrId);
        store.putChange(change);
        if (Integer.valueOf(1).equals(reqBO.getOperType()) && Boolean.TRUE.equals(reqBO.getApproveSwitch())) {
            store.addAudit(change);
        }
        rspBO.setChngApplyId(change.getChngApplyId());
        rspBO.setChngApplyNo("BG" + change.getChngApplyId());
        rspBO.setAgrObjPrimaryId(change.getAgrObjPrimaryId());
        rspBO.setAgrId(agrId);
        return rspBO;
    }
}
