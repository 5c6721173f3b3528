// Stand-in for the order service's sale order confirm/refuse API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderConfirmOrRefuseSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderConfirmOrRefuseSaleOrderServiceImpl implements DycProOrderConfirmOrRefuseSaleOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderConfirmOrRefuseSaleOrderRspBO confirmOrRefuseSaleOrder(DycProOrderConfirmOrRefuseSaleOrderReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null || reqBO.getConfirmResult() == null) {
            return fail("销售单[" + reqBO.getSaleOrderId() + "]不存在或确认结果为空");
        }
        saleOrder.setConfirmResult(reqBO.getConfirmResult());
        saleOrder.setRefuseReason(reqBO.getRefuseReason());
        store.touch(saleOrder);
        return new DycProOrderConfirmOrRefuseSaleOrderRspBO();
    }

    private DycProOrderConfirmOrRefuseSaleOrderRspBO fail(String desc) {
        DycProOrderConfirmOrRefuseSaleOrderRspBO rspBO = new DycProOrderConfirmOrRefuseSaleOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
