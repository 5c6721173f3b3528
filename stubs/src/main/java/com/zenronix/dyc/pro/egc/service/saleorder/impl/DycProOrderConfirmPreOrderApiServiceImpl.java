// Stand-in for the order service's pre-order confirm API (outside code, not available here): confirms the sale order held in DycProOrderStore, or answers its quota when the supplier cancelled it.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.TradeBusiCategoryEnum;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderConfirmPreOrderApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.HashMap;
import java.util.Map;

@Service
public class DycProOrderConfirmPreOrderApiServiceImpl implements DycProOrderConfirmPreOrderApiService {

    /** 预订单已确认 */
    public static final String CONFIRMED = "XS_QR_QR";

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderConfirmPreOrderApiRspBO confirmPreOrder(DycProOrderConfirmPreOrderApiReqBO reqBO) {
        DycProOrderConfirmPreOrderApiRspBO rspBO = new DycProOrderConfirmPreOrderApiRspBO();
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null || DycProOrderCancelSaleOrderServiceImpl.CANCELLED.equals(saleOrder.getSaleState())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("销售单[" + reqBO.getSaleOrderId() + "]不存在或已取消");
            return rspBO;
        }
        // 电商订单已在供应商取消的预订单无法确认：销售单取消，并答回下单扣减的额度由调用方退回；确认成功的预订单保留额度
        boolean cancelledAtSupplier = DycProBaseCallEsbUtil.isCancelled(saleOrder.getSaleOrderNoExt());
        if (cancelledAtSupplier) {
            saleOrder.setSaleState(DycProOrderCancelSaleOrderServiceImpl.CANCELLED);
            saleOrder.setCancelReason("电商订单[" + saleOrder.getSaleOrderNoExt() + "]已在供应商取消，预订单确认失败");
            BeanUtils.copyProperties(store.accountOf(saleOrder), rspBO);
            rspBO.setBusiCategory(TradeBusiCategoryEnum.ORDER_REFUNDS.getCode());
            rspBO.setRespDesc(saleOrder.getCancelReason());
        } else {
            saleOrder.setSaleState(CONFIRMED);
        }
        store.touch(saleOrder);
        Map<String, Object> variables = new HashMap<>();
        variables.put("saleOrderId", saleOrder.getSaleOrderId());
        variables.put("saleState", saleOrder.getSaleState());
        rspBO.setVariables(variables);
        return rspBO;
    }
}
