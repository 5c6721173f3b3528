// Stand-in for the order service's ship order arrival confirm API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.shiporder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderConfirmArrivalShipOrderService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderConfirmArrivalShipOrderRspBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderReturnSkuBO;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderConfirmArrivalShipOrderServiceImpl implements DycProOrderConfirmArrivalShipOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderConfirmArrivalShipOrderRspBO confirmArrivalShipOrder(DycProOrderConfirmArrivalShipOrderReqBO reqBO) {
        List<DycProOrderStore.ShipOrder> shipOrders = new ArrayList<>();
        for (Long shipOrderId : reqBO.getShipOrderIdList()) {
            DycProOrderStore.ShipOrder shipOrder = store.getShipOrder(shipOrderId);
            if (shipOrder == null || !shipOrder.getSaleOrderId().equals(reqBO.getSaleOrderId())) {
                return fail("销售单[" + reqBO.getSaleOrderId() + "]下发货单[" + shipOrderId + "]不存在");
            }
            shipOrders.add(shipOrder);
        }
        boolean refuse = Integer.valueOf(1).equals(reqBO.getOperType());
        DycProOrderConfirmArrivalShipOrderRspBO rspBO = new DycProOrderConfirmArrivalShipOrderRspBO();
        rspBO.setReturnSkuList(new ArrayList<>());
        for (DycProOrderStore.ShipOrder shipOrder : shipOrders) {
            shipOrder.setShipState(refuse ? "拒收" : "到货");
            if (refuse) {
                for (DycProOrderSaleOrderItemApiBO item : shipOrder.getItems()) {
                    DycProOrderReturnSkuBO returnSku = new DycProOrderReturnSkuBO();
                    returnSku.setSkuId(Long.valueOf(item.getSkuId()));
                    returnSku.setDeductAmount(item.getPurchaseCount());
                    rspBO.getReturnSkuList().add(returnSku);
                }
            }
        }
        return rspBO;
    }

    private DycProOrderConfirmArrivalShipOrderRspBO fail(String desc) {
        DycProOrderConfirmArrivalShipOrderRspBO rspBO = new DycProOrderConfirmArrivalShipOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
