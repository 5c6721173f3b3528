// Stand-in for the order service's purchase-demand item record API (outside code, not available here): adds or updates the line in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.purorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderItemRecordService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemInfoBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemRecordReqBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;

@Service
public class DycProPurOrderItemRecordServiceImpl implements DycProPurOrderItemRecordService {

    @Autowired
    private DycProBomOrderStore store;

    @Override
    public void recordPurOrderItem(DycProPurOrderItemRecordReqBO reqBO) {
        DycProBomOrderStore.PurOrder purOrder = store.getPurOrder(reqBO.getPurOrderId());
        if (purOrder == null) {
            throw new ZTBusinessException("采购需求单不存在：" + reqBO.getPurOrderId());
        }
        DycProPurOrderItemInfoBO item = purOrder.getItems().stream()
                .filter(i -> reqBO.getPurOrderItemId() != null && String.valueOf(reqBO.getPurOrderItemId()).equals(i.getPurItemId()))
                .findFirst().orElseGet(() -> {
                    DycProPurOrderItemInfoBO added = new DycProPurOrderItemInfoBO();
                    added.setPurItemId(String.valueOf(store.newId()));
                    purOrder.getItems().add(added);
                    return added;
                });
        item.setSkuId(reqBO.getSkuId());
        item.setExtSkuId(reqBO.getExtSkuId());
        item.setPurchaseCount(StringUtils.isBlank(reqBO.getPurchaseCount()) ? null : new BigDecimal(reqBO.getPurchaseCount()));
        item.setSupplierId(reqBO.getSupplierId());
        item.setSkuCode(reqBO.getSkuCode());
        item.setModel(reqBO.getModel());
        item.setFactoryBrand(reqBO.getFactoryBrand());
        item.setPurchaseFee(StringUtils.isBlank(reqBO.getPurchaseFee()) ? null : new BigDecimal(reqBO.getPurchaseFee()));
    }
}
