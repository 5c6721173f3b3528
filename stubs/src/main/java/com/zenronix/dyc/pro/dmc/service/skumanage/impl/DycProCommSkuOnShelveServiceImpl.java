// Stand-in for the commodity service's on-shelf API (outside code, not available here): puts held SKUs on shelf, or into an audit package when the approval switch it is given is on (e-commerce and agreement SKUs).
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommSkuOnShelveService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuOnShelveRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommSkuOnShelveServiceImpl implements DycProCommSkuOnShelveService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommSkuOnShelveRspBO dealSkuOnShelve(DycProCommSkuOnShelveReqBO reqBO) {
        DycProCommSkuOnShelveRspBO rspBO = new DycProCommSkuOnShelveRspBO();
        if (reqBO.getSkuInfoList() == null || reqBO.getSkuInfoList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【上架的商品】不能为空");
            return rspBO;
        }
        List<DycProCommShoppingCartGoodsInfoBO> skus = new ArrayList<>();
        for (DycProCommSkuInfoBO skuInfo : reqBO.getSkuInfoList()) {
            DycProCommShoppingCartGoodsInfoBO sku = store.getSku(skuInfo.getSkuId());
            if (sku == null) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("商品【" + skuInfo.getSkuId() + "】不存在");
                return rspBO;
            }
            skus.add(sku);
        }
        boolean audit = Boolean.TRUE.equals(reqBO.getApproveOnShelveSwitch()) && !Integer.valueOf(2).equals(reqBO.getOperFlag())
                && !Integer.valueOf(DycProCommStore.SOURCE_OWN).equals(skus.get(0).getSkuSource());
        List<Long> skuIds = new ArrayList<>();
        for (DycProCommShoppingCartGoodsInfoBO sku : skus) {
            sku.setSkuStatus(audit ? DycProCommStore.ON_SHELVE_AUDIT : DycProCommStore.ON_SHELVE);
            skuIds.add(sku.getSkuId());
        }
        rspBO.setSkuSource(skus.get(0).getSkuSource());
        if (audit) {
            rspBO.setAuditPackageId(store.addAuditPackage(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode(), skuIds, reqBO.getName()));
        }
        return rspBO;
    }
}
