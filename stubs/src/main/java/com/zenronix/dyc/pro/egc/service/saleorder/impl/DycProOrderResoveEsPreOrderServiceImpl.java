// Stand-in for the order service's e-commerce pre-order result API (outside code, not available here): records the supplier's answer on the sale order in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderResoveEsPreOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderResoveEsPreOrderServiceImpl implements DycProOrderResoveEsPreOrderService {

    /** 预订单已下单，待审批 */
    public static final String PRE_ORDERED = "XS_YD_YD";

    @Autowired
    private DycProOrderStore store;

    /** 下单成功：记下电商订单号并给出审批单；失败：取消销售单。销售单不存在时抛出业务异常 */
    @Override
    public synchronized DycProOrderResoveEsPreOrderServiceRspBO dealEsPreOrder(DycProOrderResoveEsPreOrderServiceReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = saleOrderOf(reqBO);
        DycProOrderResoveEsPreOrderServiceRspBO rspBO = new DycProOrderResoveEsPreOrderServiceRspBO();
        rspBO.setOrderId(saleOrder.getOrderId());
        if (Integer.valueOf(1).equals(reqBO.getCreatedResult())) {
            saleOrder.setSaleOrderNoExt(reqBO.getOutOrderId());
            saleOrder.setSaleState(PRE_ORDERED);
            saleOrder.setAuditObjId(Sequence.getInstance().nextId());
            rspBO.setAuditId(saleOrder.getAuditObjId());
            rspBO.setUserId(saleOrder.getCreateOperId());
        } else {
            saleOrder.setSaleState(DycProOrderCancelSaleOrderServiceImpl.CANCELLED);
            saleOrder.setCancelReason(reqBO.getCancelReason());
        }
        store.touch(saleOrder);
        return rspBO;
    }

    @Override
    public synchronized DycProBaseApiRspBO updateErrSale(DycProOrderResoveEsPreOrderServiceReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = saleOrderOf(reqBO);
        saleOrder.setSaleState(DycProOrderCancelSaleOrderServiceImpl.CANCELLED);
        saleOrder.setCancelReason(reqBO.getCancelReason());
        store.touch(saleOrder);
        return new DycProBaseApiRspBO();
    }

    private DycProOrderStore.SaleOrder saleOrderOf(DycProOrderResoveEsPreOrderServiceReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null) {
            throw new ZTBusinessException("销售单[" + reqBO.getSaleOrderId() + "]不存在");
        }
        return saleOrder;
    }
}
