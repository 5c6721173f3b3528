// Stand-in for the order service's after-sale order complete API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.aforder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderCompleteAfterOrderService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderCompleteAfterOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderCompleteAfterOrderServiceImpl implements DycProOrderCompleteAfterOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderCompleteAfterOrderRspBO completeAfterOrder(DycProOrderCompleteAfterOrderReqBO reqBO) {
        DycProOrderStore.AfOrder afOrder = store.getAfOrder(reqBO.getAfOrderId());
        if (afOrder == null || !afOrder.getOrderId().equals(reqBO.getOrderId())) {
            return fail("售后单[" + reqBO.getAfOrderId() + "]不存在");
        }
        if (afOrder.isCompleted()) {
            return fail("售后单[" + reqBO.getAfOrderId() + "]已完成");
        }
        afOrder.setCompleted(true);
        DycProOrderCompleteAfterOrderRspBO rspBO = new DycProOrderCompleteAfterOrderRspBO();
        rspBO.setServType(afOrder.getServType());
        rspBO.setReturnInfoList(afOrder.getReturnInfoList());
        return rspBO;
    }

    private DycProOrderCompleteAfterOrderRspBO fail(String desc) {
        DycProOrderCompleteAfterOrderRspBO rspBO = new DycProOrderCompleteAfterOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
