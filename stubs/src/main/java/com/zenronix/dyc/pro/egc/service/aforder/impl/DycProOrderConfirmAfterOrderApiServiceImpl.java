// Stand-in for the order service's after-sale confirm API (outside code, not available here): confirms the after-sale order held in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.aforder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderConfirmAfterOrderApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderConfirmAfterOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderConfirmAfterOrderApiServiceImpl implements DycProOrderConfirmAfterOrderApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderConfirmAfterOrderRspBO confirmAfterOrder(DycProOrderConfirmAfterOrderReqBO reqBO) {
        DycProOrderConfirmAfterOrderRspBO rspBO = new DycProOrderConfirmAfterOrderRspBO();
        DycProOrderStore.AfOrder afOrder = store.getAfOrder(reqBO.getAfOrderId());
        if (afOrder == null || afOrder.isConfirmed()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("售后单[" + reqBO.getAfOrderId() + "]不存在或已确认");
            return rspBO;
        }
        afOrder.setConfirmed(true);
        return rspBO;
    }
}
