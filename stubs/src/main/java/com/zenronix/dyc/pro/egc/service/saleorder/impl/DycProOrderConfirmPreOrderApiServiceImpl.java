// Stand-in for the order service's pre-order confirm API (outside code, not available here): confirms the sale order held in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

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
        saleOrder.setSaleState(CONFIRMED);
        BeanUtils.copyProperties(store.accountOf(saleOrder), rspBO);
        rspBO.setBusiCategory("2");
        Map<String, Object> variables = new HashMap<>();
        variables.put("saleOrderId", saleOrder.getSaleOrderId());
        variables.put("saleState", CONFIRMED);
        rspBO.setVariables(variables);
        return rspBO;
    }
}
