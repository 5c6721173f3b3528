// Stand-in for the order service's change order confirm API (outside code, not available here): confirms the change order of DycProOrderStore and returns its amount to the sale order's quota.
package com.zenronix.dyc.pro.egc.service.chngorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderConfirmChngOrderApiService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Collections;

@Service
public class DycProOrderConfirmChngOrderApiServiceImpl implements DycProOrderConfirmChngOrderApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderConfirmChngOrderRspBO confirmChngOrder(DycProOrderConfirmChngOrderReqBO reqBO) {
        DycProOrderConfirmChngOrderRspBO rspBO = new DycProOrderConfirmChngOrderRspBO();
        DycProOrderStore.ChngOrder chngOrder = store.getChngOrder(reqBO.getChngOrderId());
        DycProOrderStore.SaleOrder saleOrder = chngOrder == null ? null : store.getSaleOrder(chngOrder.getSaleOrderId());
        if (saleOrder == null || chngOrder.isConfirmed()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("变更单[" + reqBO.getChngOrderId() + "]不存在或已确认");
            return rspBO;
        }
        chngOrder.setConfirmed(true);
        rspBO.setList(new ArrayList<>());
        if (chngOrder.getChngFee() != null && chngOrder.getChngFee().signum() > 0) {
            DycProOrderCancelAllAccountBO account = store.accountOf(saleOrder);
            account.setPayAmount(chngOrder.getChngFee().toPlainString());
            account.setPayAmountDecimal(chngOrder.getChngFee());
            account.setFlagAll("0");
            rspBO.setList(new ArrayList<>(Collections.singletonList(account)));
        }
        return rspBO;
    }
}
