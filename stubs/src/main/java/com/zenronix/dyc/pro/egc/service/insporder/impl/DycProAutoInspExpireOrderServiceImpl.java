// Stand-in for the order service's overdue-acceptance API (outside code, not available here): accepts, in DycProOrderStore, each sale order whose parcels all arrived and that has no acceptance order yet.
package com.zenronix.dyc.pro.egc.service.insporder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProAutoInspExpireOrderService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProAutoInspExpireOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Service
public class DycProAutoInspExpireOrderServiceImpl implements DycProAutoInspExpireOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProAutoInspExpireOrderRspBO autoInspExpire(DycProAutoInspExpireOrderReqBO reqBO) {
        DycProAutoInspExpireOrderRspBO rspBO = new DycProAutoInspExpireOrderRspBO();
        rspBO.setInspOrderIds(new ArrayList<>());
        for (DycProOrderStore.SaleOrder saleOrder : store.saleOrders()) {
            List<DycProOrderStore.ShipOrder> ships = store.shipOrdersOf(saleOrder.getSaleOrderId());
            if (ships.isEmpty() || !ships.stream().allMatch(s -> "到货".equals(s.getShipState()))
                    || !store.inspOrdersOf(saleOrder.getSaleOrderId()).isEmpty()) {
                continue;
            }
            DycProOrderStore.InspOrder inspOrder = new DycProOrderStore.InspOrder();
            inspOrder.setInspOrderId(Sequence.getInstance().nextId());
            inspOrder.setSaleOrderId(saleOrder.getSaleOrderId());
            inspOrder.setOrderId(saleOrder.getOrderId());
            inspOrder.setSupplierId(saleOrder.getSupplierId());
            inspOrder.setCreateTime(new Date());
            ships.forEach(s -> s.getItems().forEach(i -> {
                DycProOrderStore.InspItem item = new DycProOrderStore.InspItem();
                item.setSkuId(i.getSkuId());
                item.setInspCount(i.getPurchaseCount());
                item.setSalePrice(i.getPurchasePrice());
                inspOrder.getInspItemList().add(item);
            }));
            store.putInspOrder(inspOrder);
            saleOrder.setSaleState("XS_YS_YS");
            store.touch(saleOrder);
            rspBO.getInspOrderIds().add(inspOrder.getInspOrderId());
        }
        return rspBO;
    }
}
