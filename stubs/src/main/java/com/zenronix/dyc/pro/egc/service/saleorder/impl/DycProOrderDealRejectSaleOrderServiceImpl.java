// Stand-in for the order service's supplier-rejection handling API (outside code, not available here): operType 0 cancels the sale order in DycProOrderStore, 1 keeps it.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderDealRejectSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealRejectSaleOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderDealRejectSaleOrderServiceImpl implements DycProOrderDealRejectSaleOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDealRejectSaleOrderRspBO dealRejectSaleOrder(DycProOrderDealRejectSaleOrderReqBO reqBO) {
        DycProOrderDealRejectSaleOrderRspBO rspBO = new DycProOrderDealRejectSaleOrderRspBO();
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null || DycProOrderCancelSaleOrderServiceImpl.CANCELLED.equals(saleOrder.getSaleState())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("销售单[" + reqBO.getSaleOrderId() + "]不存在或已取消");
            return rspBO;
        }
        saleOrder.setSaleState(Integer.valueOf(0).equals(reqBO.getOperType()) ? DycProOrderCancelSaleOrderServiceImpl.CANCELLED
                : DycProOrderConfirmPreOrderApiServiceImpl.CONFIRMED);
        store.touch(saleOrder);
        rspBO.setSaleItemList(store.itemsOf(saleOrder));
        rspBO.setAccountBO(store.accountOf(saleOrder));
        return rspBO;
    }
}
