// Stand-in for the commodity service's SKU ladder price API (outside code, not available here): answers the ladders of the SKUs held in DycProCommStore.
package com.zenronix.dyc.pro.dmc.service.skuprice.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStepPriceBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.skuprice.api.DycProCommSkuPriceService;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceListRspBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuPriceReqBO;
import com.zenronix.dyc.pro.dmc.service.skuprice.bo.DycProCommBomSkuStepPriceBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommSkuPriceServiceImpl implements DycProCommSkuPriceService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommBomSkuPriceListRspBO qrySkuPrice(DycProCommBomSkuPriceReqBO reqBO) {
        List<DycProCommBomSkuStepPriceBO> ladders = new ArrayList<>();
        for (Long skuId : reqBO.getSkuId() == null ? new ArrayList<Long>() : reqBO.getSkuId()) {
            DycProCommShoppingCartGoodsInfoBO sku = store.getSku(skuId);
            if (sku == null || sku.getDycProCommSkuStepPriceInfo() == null) {
                continue;
            }
            for (DycProCommSkuStepPriceBO step : sku.getDycProCommSkuStepPriceInfo()) {
                DycProCommBomSkuStepPriceBO ladder = new DycProCommBomSkuStepPriceBO();
                ladder.setSkuId(skuId);
                ladder.setStartNumber(step.getStepStartNum());
                ladder.setEndNumber(step.getStepEndNum());
                ladder.setSupplierPrice(step.getSupplierPrice());
                ladder.setSalePrice(step.getSalePrice());
                ladder.setMarketPrice(step.getSalePrice());
                ladders.add(ladder);
            }
        }
        DycProCommBomSkuPriceListRspBO rspBO = new DycProCommBomSkuPriceListRspBO();
        rspBO.setLadderPrice(ladders);
        return rspBO;
    }
}
