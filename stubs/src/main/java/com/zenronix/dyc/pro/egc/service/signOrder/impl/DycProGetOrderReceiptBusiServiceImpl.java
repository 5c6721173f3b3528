// Stand-in for the order service's receipt API (outside code, not available here): keeps each receipt request for an order DycProOrderStore holds.
package com.zenronix.dyc.pro.egc.service.signOrder.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.signOrder.api.DycProGetOrderReceiptBusiService;
import com.zenronix.dyc.pro.egc.service.signOrder.bo.DycProGetOrderReceiptURLReqBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProGetOrderReceiptBusiServiceImpl implements DycProGetOrderReceiptBusiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProBaseApiRspBO getOrderReceiptURL(DycProGetOrderReceiptURLReqBO reqBO) {
        DycProBaseApiRspBO rspBO = new DycProBaseApiRspBO();
        if (reqBO.getHsn() == null || store.findSaleOrderByExt(reqBO.getOrderId()) == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("电商订单[" + reqBO.getOrderId() + "]不存在或网点标识为空");
            return rspBO;
        }
        store.getReceiptRequests().add(reqBO);
        return rspBO;
    }
}
