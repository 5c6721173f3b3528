// Stand-in for the commodity service's goods query API (outside code, not available here): the held SKUs of an SPU, or the SKUs asked for by id.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommShoppingCartGoodsQryServiceImpl implements DycProCommShoppingCartGoodsQryService {

    @Autowired
    private DycProCommStore store;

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
                skuInfoList.add(JSON.parseObject(JSON.toJSONString(sku), DycProCommShoppingCartGoodsInfoBO.class));
            }
        } else {
            if (reqBO.getSkuList() == null || reqBO.getSkuList().isEmpty()) {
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
                DycProCommShoppingCartGoodsInfoBO info = JSON.parseObject(JSON.toJSONString(sku), DycProCommShoppingCartGoodsInfoBO.class);
                info.setKey(goods.getKey());
                skuInfoList.add(info);
            }
        }
        rspBO.setSkuInfoList(skuInfoList);
        return rspBO;
    }
}
