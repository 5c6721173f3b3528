// Stand-in for the order service's sale order cancel API (outside code, not available here): cancels the sale order held in DycProOrderStore; its flows are the engine's, by business id.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCancelSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelSaleOrderRspBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderCancelSaleOrderServiceImpl implements DycProOrderCancelSaleOrderService {

    /** 已取消 */
    public static final String CANCELLED = "XS_QX_QX";

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private OsworkflowEngineStore engine;

    @Override
    public synchronized DycProOrderCancelSaleOrderRspBO cancelSaleOrder(DycProOrderCancelSaleOrderReqBO reqBO) {
        DycProOrderCancelSaleOrderRspBO rspBO = new DycProOrderCancelSaleOrderRspBO();
        DycProOrderStore.SaleOrder saleOrder = reqBO.getSaleOrderId() != null ? store.getSaleOrder(reqBO.getSaleOrderId())
                : store.findSaleOrderByExt(reqBO.getSetSaleOrderNoExt());
        if (saleOrder == null || CANCELLED.equals(saleOrder.getSaleState())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(saleOrder == null ? "销售单不存在" : "销售单已取消");
            return rspBO;
        }
        saleOrder.setSaleState(CANCELLED);
        saleOrder.setCancelReason(reqBO.getCancelReason());
        store.touch(saleOrder);
        BeanUtils.copyProperties(store.accountOf(saleOrder), rspBO);
        rspBO.setSaleOrderItemList(store.itemsOf(saleOrder));
        OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(saleOrder.getSaleOrderId());
        OsworkflowEngineStore.ProcInst audit = engine.runningProcInstOf(saleOrder.getAuditObjId());
        rspBO.setProcInstId(flow == null ? null : flow.getProcInstId());
        rspBO.setAuditProcInstId(audit == null ? null : audit.getProcInstId());
        rspBO.setAuditObjId(saleOrder.getAuditObjId());
        return rspBO;
    }
}
