// Stand-in for the order service's e-commerce ship order create API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.shiporder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderCreateEsShipOrderService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderCreateEsShipOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderCreateEsShipOrderServiceImpl implements DycProOrderCreateEsShipOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderCreateEsShipOrderRspBO createEsShipOrder(DycProOrderCreateEsShipOrderReqBO reqBO) {
        if (reqBO.getResult() == null) {
            return fail("发货消息为空");
        }
        DycProOrderStore.SaleOrder saleOrder = store.findSaleOrderByExt(reqBO.getResult().getOrderId());
        if (saleOrder == null) {
            return fail("外部订单[" + reqBO.getResult().getOrderId() + "]对应的销售单不存在");
        }
        DycProOrderStore.ShipOrder shipOrder = new DycProOrderStore.ShipOrder();
        shipOrder.setShipOrderId(Sequence.getInstance().nextId());
        shipOrder.setSaleOrderId(saleOrder.getSaleOrderId());
        shipOrder.setPackageId(reqBO.getResult().getPackageId());
        shipOrder.setShipState("发货");
        shipOrder.getItems().addAll(saleOrder.getItems());
        store.putShipOrder(shipOrder);
        DycProOrderCreateEsShipOrderRspBO rspBO = new DycProOrderCreateEsShipOrderRspBO();
        rspBO.setShipOrderId(shipOrder.getShipOrderId());
        return rspBO;
    }

    private DycProOrderCreateEsShipOrderRspBO fail(String desc) {
        DycProOrderCreateEsShipOrderRspBO rspBO = new DycProOrderCreateEsShipOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
