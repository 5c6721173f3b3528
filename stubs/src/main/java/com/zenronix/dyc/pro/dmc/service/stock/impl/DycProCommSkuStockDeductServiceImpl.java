// Stand-in for the commodity service's SKU stock deduct/return API (outside code, not available here): changes the stock kept in DycProCommSkuStockStore.
package com.zenronix.dyc.pro.dmc.service.stock.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuStockInfoRecordsChangeType;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommSkuStockDeductService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommSkuStockDeductRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.math.BigDecimal;

@Service
public class DycProCommSkuStockDeductServiceImpl implements DycProCommSkuStockDeductService {

    @Autowired
    private DycProCommSkuStockStore store;

    @Override
    public synchronized DycProCommSkuStockDeductRspBO dealSkuStockDeduct(DycProCommSkuStockDeductReqBO reqBO) {
        if (reqBO.getChangeType() == null || CollectionUtils.isEmpty(reqBO.getDeductBOList())) {
            return fail("变动类型和变动明细不能为空");
        }
        boolean back = DmcCommSkuStockInfoRecordsChangeType.ORDER_BACK.getCode().equals(String.valueOf(reqBO.getChangeType()));
        for (DycProCommSkuStockDeductBO line : reqBO.getDeductBOList()) {
            BigDecimal stock = line.getSkuId() == null ? null : store.getStock(line.getSkuId());
            if (stock == null || line.getDeductAmount() == null) {
                return fail("单品[" + line.getSkuId() + "]库存不存在或变动数量为空");
            }
            if (!back && stock.compareTo(line.getDeductAmount()) < 0) {
                return fail("单品[" + line.getSkuId() + "]库存不足");
            }
        }
        for (DycProCommSkuStockDeductBO line : reqBO.getDeductBOList()) {
            BigDecimal stock = store.getStock(line.getSkuId());
            BigDecimal after = back ? stock.add(line.getDeductAmount()) : stock.subtract(line.getDeductAmount());
            store.putStock(line.getSkuId(), after);
            DycProCommSkuStockStore.ChangeRecord record = new DycProCommSkuStockStore.ChangeRecord();
            record.setSkuId(line.getSkuId());
            record.setChangeType(reqBO.getChangeType());
            record.setBusinessType(reqBO.getBusinessType());
            record.setAmount(line.getDeductAmount());
            record.setStockAfter(after);
            store.addRecord(record);
        }
        return new DycProCommSkuStockDeductRspBO();
    }

    private DycProCommSkuStockDeductRspBO fail(String desc) {
        DycProCommSkuStockDeductRspBO rspBO = new DycProCommSkuStockDeductRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
