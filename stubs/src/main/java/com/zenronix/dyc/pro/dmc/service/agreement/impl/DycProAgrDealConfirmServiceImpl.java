// Stand-in for the agreement service's confirm (outside code, not available here): keeps each confirmation of a held agreement or change.
package com.zenronix.dyc.pro.dmc.service.agreement.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrConfirmType;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainBO;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrDealConfirmService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrDealConfirmServiceImpl implements DycProAgrDealConfirmService {

    @Autowired
    private DycProAgrStore store;

    @Override
    public DycProAgrDealConfirmRspBO dealAgrConfirm(DycProAgrDealConfirmReqBO reqBO) {
        DycProAgrDealConfirmRspBO rspBO = new DycProAgrDealConfirmRspBO();
        Long agrId = store.getAgrId(reqBO.getAgrObjPrimaryId());
        if (agrId == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协议不存在");
            return rspBO;
        }
        DycProAgrChngMainBO audit = new DycProAgrChngMainBO();
        if (DmcAgrConfirmType.CHANGE.getCode().equals(String.valueOf(reqBO.getConfirmType()))) {
            DycProAgrChngMainBO change = store.getChange(reqBO.getChngApplyId());
            if (change == null || !change.getAgrObjPrimaryId().equals(reqBO.getAgrObjPrimaryId())) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("变更申请不存在");
                return rspBO;
            }
            audit.setChngApplyId(change.getChngApplyId());
            audit.setChngType(change.getChngType());
        }
        store.addConfirm(reqBO);
        if (Integer.valueOf(1).equals(reqBO.getOperType()) && Boolean.TRUE.equals(reqBO.getApproveSwitch())) {
            audit.setAgrObjPrimaryId(reqBO.getAgrObjPrimaryId());
            audit.setAgrId(agrId);
            store.addAudit(audit);
        }
        return rspBO;
    }
}
