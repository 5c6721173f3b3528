// Stand-in for the order service's comparison order delete API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.cmporder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderDeleteCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderDeleteCmpOrderServiceImpl implements DycProOrderDeleteCmpOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDeleteCmpOrderRspBO deleteCmpOrder(DycProOrderDeleteCmpOrderReqBO reqBO) {
        if (store.removeCmpOrder(reqBO.getCmpOrderNo()) == null) {
            return fail("比选单[" + reqBO.getCmpOrderNo() + "]不存在");
        }
        return new DycProOrderDeleteCmpOrderRspBO();
    }

    private DycProOrderDeleteCmpOrderRspBO fail(String desc) {
        DycProOrderDeleteCmpOrderRspBO rspBO = new DycProOrderDeleteCmpOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
