// Stand-in for the order service's acceptance order create API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.insporder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProOrderCreateInspOrderService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import java.util.Date;

@Service
public class DycProOrderCreateInspOrderServiceImpl implements DycProOrderCreateInspOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderCreateInspOrderRspBO createAcceptOrder(DycProOrderCreateInspOrderReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null || !saleOrder.getOrderId().equals(reqBO.getOrderId())) {
            return fail("销售单[" + reqBO.getSaleOrderId() + "]不存在");
        }
        // 首次验收的销售单需要流转流程，再次验收不再流转
        boolean firstAccept = store.inspOrdersOf(saleOrder.getSaleOrderId()).isEmpty();
        DycProOrderStore.InspOrder inspOrder = new DycProOrderStore.InspOrder();
        inspOrder.setInspOrderId(Sequence.getInstance().nextId());
        inspOrder.setCreateTime(new Date());
        inspOrder.setSaleOrderId(saleOrder.getSaleOrderId());
        inspOrder.setOrderId(saleOrder.getOrderId());
        inspOrder.setSupplierId(reqBO.getSupplierId());
        for (DycProOrderSaleOrderItemApiBO item : saleOrder.getItems()) {
            DycProOrderStore.InspItem inspItem = new DycProOrderStore.InspItem();
            inspItem.setSkuId(item.getSkuId());
            inspItem.setInspCount(item.getPurchaseCount());
            inspItem.setSalePrice(item.getPurchasePrice());
            inspOrder.getInspItemList().add(inspItem);
        }
        store.putInspOrder(inspOrder);
        saleOrder.setSaleState("XS_YS_YS");
        store.touch(saleOrder);
        DycProOrderCreateInspOrderRspBO rspBO = new DycProOrderCreateInspOrderRspBO();
        rspBO.setInspOrderId(inspOrder.getInspOrderId());
        rspBO.setNeedDealProcess(firstAccept);
        return rspBO;
    }

    private DycProOrderCreateInspOrderRspBO fail(String desc) {
        DycProOrderCreateInspOrderRspBO rspBO = new DycProOrderCreateInspOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
