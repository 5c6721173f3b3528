// Stand-in for the commodity service's goods query API (outside code, not available here): the held SKUs of an SPU, or the SKUs asked for by id, each with its stock now and the asked line's key, spId and number.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuStockInfoBO;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommShoppingCartGoodsQryServiceImpl implements DycProCommShoppingCartGoodsQryService {

    @Autowired
    private DycProCommStore store;

    @Autowired
    private DycProCommSkuStockStore stockStore;

    @Override
    public DycProCommShoppingCartGoodsQryRspBO qryShoppingCartGoods(DycProCommShoppingCartGoodsQryReqBO reqBO) {
        DycProCommShoppingCartGoodsQryRspBO rspBO = new DycProCommShoppingCartGoodsQryRspBO();
        List<DycProCommShoppingCartGoodsInfoBO> skuInfoList = new ArrayList<>();
        if (Boolean.TRUE.equals(reqBO.getQrySpu())) {
            if (store.getSpuName(reqBO.getSpuId()) == null) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("商品【" + reqBO.getSpuId() + "】不存在");
                return rspBO;
            }
            for (DycProCommShoppingCartGoodsInfoBO sku : store.getSkusOfSpu(reqBO.getSpuId())) {
                skuInfoList.add(answer(sku));
            }
        } else {
            if (reqBO.getSkuList() == null) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("【查询的商品】不能为空");
                return rspBO;
            }
            for (DycProCommShoppingCartGoodsBO goods : reqBO.getSkuList()) {
                DycProCommShoppingCartGoodsInfoBO sku = store.getSku(goods.getSkuId());
                if (sku == null) {
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("商品【" + goods.getSkuId() + "】不存在");
                    return rspBO;
                }
                DycProCommShoppingCartGoodsInfoBO info = answer(sku);
                info.setKey(goods.getKey());
                if (goods.getSpId() != null) {
                    info.setSpId(goods.getSpId());
                }
                info.setNum(goods.getNum());
                skuInfoList.add(info);
            }
        }
        rspBO.setSkuInfoList(skuInfoList);
        return rspBO;
    }

    /** 单品的副本，带其当前可售库存（未放入库存的为 0） */
    private DycProCommShoppingCartGoodsInfoBO answer(DycProCommShoppingCartGoodsInfoBO sku) {
        DycProCommShoppingCartGoodsInfoBO info = JSON.parseObject(JSON.toJSONString(sku), DycProCommShoppingCartGoodsInfoBO.class);
        BigDecimal stock = stockStore.getStock(sku.getSkuId());
        DycProCommSkuStockInfoBO stockInfo = new DycProCommSkuStockInfoBO();
        stockInfo.setUnsaleNum(stock == null ? BigDecimal.ZERO : stock);
        info.setStockInfo(stockInfo);
        return info;
    }
}
