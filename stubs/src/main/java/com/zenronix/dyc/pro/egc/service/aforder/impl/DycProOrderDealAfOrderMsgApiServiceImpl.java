// Stand-in for the order service's after-sale message handling API (outside code, not available here): answers from DycProOrderStore, with the sale order's quota once finished returns cover all of it.
package com.zenronix.dyc.pro.egc.service.aforder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderDealAfOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgAfOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiRspBO;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderDealAfOrderMsgApiServiceImpl implements DycProOrderDealAfOrderMsgApiService {

    /** 电商处理完成 */
    private static final Integer FINISHED = 1;

    /** 售后类型：退货 */
    private static final Integer RETURN = 10;

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDealAfOrderMsgApiRspBO dealAfOrderMsg(DycProOrderDealAfOrderMsgApiReqBO reqBO) {
        DycProOrderStore.AfOrder afOrder = store.findAfOrderByExt(reqBO.getExtAfId());
        if (afOrder == null || reqBO.getEcDealFlag() == null) {
            return fail("外部售后单[" + reqBO.getExtAfId() + "]不存在或处理标识为空");
        }
        // 已处理完成或失败的售后单不再消费消息
        boolean consume = afOrder.getEcDealFlag() == null || afOrder.getEcDealFlag() == 0;
        if (consume) {
            afOrder.setEcDealFlag(reqBO.getEcDealFlag());
            afOrder.setEcPushTime(reqBO.getEcPushTime());
        }
        DycProOrderDealAfOrderMsgApiRspBO rspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        rspBO.setConsumeFlag(consume);
        rspBO.setServType(afOrder.getServType());
        rspBO.setEcDealFlag(afOrder.getEcDealFlag());
        rspBO.setMsgAfOrderItemList(afOrder.getReturnInfoList().stream().map(r -> {
            DycProOrderDealAfOrderMsgAfOrderItemApiBO item = new DycProOrderDealAfOrderMsgAfOrderItemApiBO();
            item.setSkuId(r.getSkuId());
            item.setReturnCount(r.getReturnCount());
            return item;
        }).collect(Collectors.toList()));
        rspBO.setCancelAllAccountList(new ArrayList<>());
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(afOrder.getSaleOrderId());
        if (consume && FINISHED.equals(afOrder.getEcDealFlag()) && RETURN.equals(afOrder.getServType())
                && saleOrder != null && saleOrder.getAccountNo() != null && saleOrder.getTotalSaleFee() != null && returnedWhole(saleOrder)) {
            rspBO.getCancelAllAccountList().add(store.accountOf(saleOrder));
        }
        return rspBO;
    }

    /** 已完成的退货售后单退回了销售单的全部商品：每个单品退货数不少于采购数 */
    private boolean returnedWhole(DycProOrderStore.SaleOrder saleOrder) {
        Map<String, BigDecimal> returned = new HashMap<>();
        store.afOrdersOf(saleOrder.getSaleOrderId()).stream()
                .filter(af -> FINISHED.equals(af.getEcDealFlag()) && RETURN.equals(af.getServType()))
                .forEach(af -> af.getReturnInfoList().forEach(r -> returned.merge(String.valueOf(r.getSkuId()), r.getReturnCount(), BigDecimal::add)));
        Map<String, BigDecimal> bought = new HashMap<>();
        saleOrder.getItems().forEach(i -> bought.merge(i.getSkuId(), i.getPurchaseCount(), BigDecimal::add));
        return bought.entrySet().stream().allMatch(e -> returned.getOrDefault(e.getKey(), BigDecimal.ZERO).compareTo(e.getValue()) >= 0);
    }

    private DycProOrderDealAfOrderMsgApiRspBO fail(String desc) {
        DycProOrderDealAfOrderMsgApiRspBO rspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
