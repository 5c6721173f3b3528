// Stand-in for the order service's delivered-parcel message API (outside code, not available here): marks the parcel(s) arrived in DycProOrderStore and, once all arrived, returns the quota of what was never shipped.
package com.zenronix.dyc.pro.egc.service.shiporder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.shiporder.api.DycProOrderDealVoteShipOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.shiporder.bo.DycProOrderDealVoteShipOrderMsgApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Service
public class DycProOrderDealVoteShipOrderMsgApiServiceImpl implements DycProOrderDealVoteShipOrderMsgApiService {

    private static final String ARRIVED = "到货";

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDealVoteShipOrderMsgApiRspBO dealVoteShipOrderMsg(DycProOrderDealVoteShipOrderMsgApiReqBO reqBO) {
        DycProOrderDealVoteShipOrderMsgApiRspBO rspBO = new DycProOrderDealVoteShipOrderMsgApiRspBO();
        String outId = reqBO.getResult() == null ? null : reqBO.getResult().getOrderId();
        // orderType 2：外部号为包裹号；否则为电商订单号
        List<DycProOrderStore.ShipOrder> voted = new ArrayList<>();
        DycProOrderStore.SaleOrder saleOrder;
        if (reqBO.getResult() != null && Integer.valueOf(2).equals(reqBO.getResult().getOrderType())) {
            store.findShipOrderByPackage(outId).ifPresent(voted::add);
            saleOrder = voted.isEmpty() ? null : store.getSaleOrder(voted.get(0).getSaleOrderId());
        } else {
            saleOrder = store.findSaleOrderByExt(outId);
            if (saleOrder != null) {
                voted.addAll(store.shipOrdersOf(saleOrder.getSaleOrderId()));
            }
        }
        if (saleOrder == null || voted.isEmpty() || voted.stream().allMatch(s -> ARRIVED.equals(s.getShipState()))) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("外部单据[" + outId + "]没有待妥投的发货单");
            return rspBO;
        }
        voted.forEach(s -> s.setShipState(ARRIVED));
        rspBO.setCancelAccountList(new ArrayList<>());
        List<DycProOrderStore.ShipOrder> all = store.shipOrdersOf(saleOrder.getSaleOrderId());
        if (all.stream().allMatch(s -> ARRIVED.equals(s.getShipState()))) {
            BigDecimal unshipped = BigDecimal.ZERO;
            for (DycProOrderSaleOrderItemApiBO item : saleOrder.getItems()) {
                BigDecimal shipped = all.stream().flatMap(s -> s.getItems().stream()).filter(i -> item.getSkuId().equals(i.getSkuId()))
                        .map(DycProOrderSaleOrderItemApiBO::getPurchaseCount).reduce(BigDecimal.ZERO, BigDecimal::add);
                unshipped = unshipped.add(item.getPurchasePrice().multiply(item.getPurchaseCount().subtract(shipped).max(BigDecimal.ZERO)));
            }
            if (unshipped.signum() > 0) {
                DycProOrderCancelAllAccountBO account = store.accountOf(saleOrder);
                account.setPayAmountDecimal(unshipped);
                account.setPayAmount(unshipped.toPlainString());
                account.setFlagAll("0");
                rspBO.setCancelAccountList(Collections.singletonList(account));
            }
        }
        return rspBO;
    }
}
