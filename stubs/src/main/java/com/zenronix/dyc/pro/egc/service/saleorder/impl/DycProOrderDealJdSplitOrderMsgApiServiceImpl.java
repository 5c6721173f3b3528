// Stand-in for the order service's JD split message API (outside code, not available here): splits the parent sale order of DycProOrderStore into one child per item.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderDealJdSplitOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

@Service
public class DycProOrderDealJdSplitOrderMsgApiServiceImpl implements DycProOrderDealJdSplitOrderMsgApiService {

    /** 已拆单 */
    public static final String SPLIT = "XS_CD_CD";

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDealJdSplitOrderMsgApiRspBO dealJdSplitOrderMsg(DycProOrderDealJdSplitOrderMsgApiReqBO reqBO) {
        DycProOrderDealJdSplitOrderMsgApiRspBO rspBO = new DycProOrderDealJdSplitOrderMsgApiRspBO();
        String pOrder = reqBO.getResult() == null ? null : reqBO.getResult().getPOrder();
        DycProOrderStore.SaleOrder parent = store.findSaleOrderByExt(pOrder);
        if (parent == null || SPLIT.equals(parent.getSaleState()) || parent.getItems().size() < 2) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("父订单[" + pOrder + "]不存在、已拆分或只有一个商品");
            return rspBO;
        }
        parent.setSaleState(SPLIT);
        store.touch(parent);
        rspBO.setOldOrderNo(parent.getSaleOrderNo());
        rspBO.setCancelAllAccounts(new ArrayList<>());
        BigDecimal rest = parent.getTotalSaleFee() == null ? BigDecimal.ZERO : parent.getTotalSaleFee();
        for (int i = 0; i < parent.getItems().size(); i++) {
            DycProOrderSaleOrderItemApiBO item = new DycProOrderSaleOrderItemApiBO();
            BeanUtils.copyProperties(parent.getItems().get(i), item);
            DycProOrderStore.SaleOrder child = new DycProOrderStore.SaleOrder();
            BeanUtils.copyProperties(parent, child, "items", "saleState");
            child.setSaleOrderId(Sequence.getInstance().nextId());
            child.setSaleOrderNo(parent.getSaleOrderNo() + "-" + (i + 1));
            child.setSaleOrderNoExt(pOrder + "-" + (i + 1));
            item.setSaleOrderItemId(Sequence.getInstance().nextId());
            item.setSaleOrderId(child.getSaleOrderId());
            child.setItems(new ArrayList<>(Collections.singletonList(item)));
            // 子单金额按明细计，最后一单取余数，合计等于父单
            BigDecimal fee = i == parent.getItems().size() - 1 ? rest : item.getPurchasePrice().multiply(item.getPurchaseCount());
            rest = rest.subtract(fee);
            child.setTotalSaleFee(fee);
            store.touch(child);
            store.putSaleOrder(child);
            rspBO.getCancelAllAccounts().add(store.accountOf(child));
        }
        return rspBO;
    }
}
