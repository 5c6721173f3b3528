// Stand-in for the order service's purchase-demand add-item check (outside code, not available here): finds the line already held in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.purorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderAddItemCheckService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;

@Service
public class DycProPurOrderAddItemCheckServiceImpl implements DycProPurOrderAddItemCheckService {

    @Autowired
    private DycProBomOrderStore store;

    /** 需求单已有该商品时答其行号与数量，否则答空 */
    @Override
    public DycProPurOrderAddItemCheckRspBO checkBeforeAddItem(DycProPurOrderAddItemCheckReqBO reqBO) {
        DycProBomOrderStore.PurOrder purOrder = store.getPurOrder(reqBO.getPurOrderId());
        if (purOrder == null) {
            return null;
        }
        return purOrder.getItems().stream().filter(i -> Objects.equals(reqBO.getSkuId(), i.getSkuId())).findFirst().map(i -> {
            DycProPurOrderAddItemCheckRspBO rspBO = new DycProPurOrderAddItemCheckRspBO();
            rspBO.setPurOrderItemId(Long.valueOf(i.getPurItemId()));
            rspBO.setPurchaseCount(i.getPurchaseCount() == null ? "0" : i.getPurchaseCount().toPlainString());
            return rspBO;
        }).orElse(null);
    }
}
