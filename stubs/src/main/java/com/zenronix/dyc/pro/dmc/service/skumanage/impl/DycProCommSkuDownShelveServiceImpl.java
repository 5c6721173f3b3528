// Stand-in for the commodity service's down-shelf API (outside code, not available here): takes held on-shelf SKUs off shelf, or into an audit package when the approval switch it is given is on (e-commerce and agreement SKUs).
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommSkuDownShelveService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDownShelveRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuInfoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommSkuDownShelveServiceImpl implements DycProCommSkuDownShelveService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommSkuDownShelveRspBO dealSkuDownShelve(DycProCommSkuDownShelveReqBO reqBO) {
        DycProCommSkuDownShelveRspBO rspBO = new DycProCommSkuDownShelveRspBO();
        if (reqBO.getSkuInfoList() == null || reqBO.getSkuInfoList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【下架的商品】不能为空");
            return rspBO;
        }
        List<DycProCommShoppingCartGoodsInfoBO> skus = new ArrayList<>();
        for (DycProCommSkuInfoBO skuInfo : reqBO.getSkuInfoList()) {
            DycProCommShoppingCartGoodsInfoBO sku = store.getSku(skuInfo.getSkuId());
            if (sku == null || sku.getSkuStatus() != DycProCommStore.ON_SHELVE) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("商品【" + skuInfo.getSkuId() + "】不存在或未上架");
                return rspBO;
            }
            skus.add(sku);
        }
        boolean audit = Boolean.TRUE.equals(reqBO.getApproveDownShelveSwitch())
                && !Integer.valueOf(DycProCommStore.SOURCE_OWN).equals(skus.get(0).getSkuSource());
        List<Long> skuIds = new ArrayList<>();
        for (DycProCommShoppingCartGoodsInfoBO sku : skus) {
            sku.setSkuStatus(audit ? DycProCommStore.DOWN_SHELVE_AUDIT : DycProCommStore.DOWN_SHELVE);
            skuIds.add(sku.getSkuId());
        }
        rspBO.setSkuSource(skus.get(0).getSkuSource());
        if (audit) {
            rspBO.setAuditPackageId(store.addAuditPackage(DycProCommStore.BUSI_DOWN_SHELVE, skuIds, reqBO.getName()));
        }
        return rspBO;
    }
}
