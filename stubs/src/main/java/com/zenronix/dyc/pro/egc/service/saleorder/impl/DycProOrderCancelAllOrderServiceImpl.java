// Stand-in for the order service's whole-order cancel API (outside code, not available here): cancels every open sale order of the order in DycProOrderStore; their flows are the engine's, by business id.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelAllOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllOrderRspBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class DycProOrderCancelAllOrderServiceImpl implements DycProOrderCancelAllOrderService {

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private OsworkflowEngineStore engine;

    @Override
    public synchronized DycProOrderCancelAllOrderRspBO cancelAllOrder(DycProOrderCancelAllOrderReqBO reqBO) {
        DycProOrderCancelAllOrderRspBO rspBO = new DycProOrderCancelAllOrderRspBO();
        List<DycProOrderStore.SaleOrder> open = store.saleOrdersOf(reqBO.getOrderId()).stream()
                .filter(s -> !DycProOrderCancelSaleOrderServiceImpl.CANCELLED.equals(s.getSaleState())).collect(Collectors.toList());
        if (open.isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("订单[" + reqBO.getOrderId() + "]没有可取消的销售单");
            return rspBO;
        }
        rspBO.setSaleOrderItemList(new ArrayList<>());
        rspBO.setCancelAccountList(new ArrayList<>());
        rspBO.setProcInstIdList(new ArrayList<>());
        for (DycProOrderStore.SaleOrder saleOrder : open) {
            saleOrder.setSaleState(DycProOrderCancelSaleOrderServiceImpl.CANCELLED);
            saleOrder.setCancelReason(reqBO.getCancelReason());
            store.touch(saleOrder);
            rspBO.getSaleOrderItemList().addAll(store.itemsOf(saleOrder));
            rspBO.getCancelAccountList().add(store.accountOf(saleOrder));
            OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(saleOrder.getSaleOrderId());
            if (flow != null) {
                rspBO.getProcInstIdList().add(flow.getProcInstId());
            }
            OsworkflowEngineStore.ProcInst audit = engine.runningProcInstOf(saleOrder.getAuditObjId());
            if (audit != null) {
                rspBO.setAuditProcInstId(audit.getProcInstId());
                rspBO.setAuditObjId(saleOrder.getAuditObjId());
            }
        }
        rspBO.setOrderSource(String.valueOf(open.get(0).getOrderSource()));
        return rspBO;
    }
}
