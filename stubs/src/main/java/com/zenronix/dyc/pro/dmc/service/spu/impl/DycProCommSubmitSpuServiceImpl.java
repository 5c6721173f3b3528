// Stand-in for the commodity service's SPU submit API (outside code, not available here): keeps the SPU and its SKUs (the submitting company as their supplier), on shelf or in one audit package by the switch.
package com.zenronix.dyc.pro.dmc.service.spu.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuDetailsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.spu.api.DycProCommSubmitSpuService;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSpuSkuBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommSubmitSpuServiceImpl implements DycProCommSubmitSpuService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommSubmitSpuRspBO submitSpu(DycProCommSubmitSpuReqBO reqBO) {
        DycProCommSubmitSpuRspBO rspBO = new DycProCommSubmitSpuRspBO();
        if (reqBO.getSpuName() == null || reqBO.getSkuList() == null || reqBO.getSkuList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【商品名称】和【sku列表】不能为空");
            return rspBO;
        }
        Long spuId = store.newId();
        store.putSpu(spuId, reqBO.getSpuName());
        boolean audit = Boolean.TRUE.equals(reqBO.getUccApproveOnShelveAgreementSwitch());
        List<Long> skuIds = new ArrayList<>();
        for (DycProCommSpuSkuBO skuBO : reqBO.getSkuList()) {
            skuIds.add(putSku(store, spuId, store.newId(), skuBO, audit, reqBO));
        }
        rspBO.setSpuId(spuId);
        rspBO.setSkuIds(skuIds);
        if (audit) {
            rspBO.setAuditPackageId(store.addAuditPackage(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode(), skuIds, reqBO.getName()));
        }
        return rspBO;
    }

    /** Keeps one SKU of an SPU, supplied by the submitting user's company (also used by the SPU edit stand-in). */
    public static Long putSku(DycProCommStore store, Long spuId, Long skuId, DycProCommSpuSkuBO skuBO, boolean audit, DycProBaseUserInfoBO user) {
        DycProCommShoppingCartGoodsInfoBO sku = new DycProCommShoppingCartGoodsInfoBO();
        sku.setSkuId(skuId);
        sku.setSpuId(spuId);
        sku.setSkuName(skuBO.getSkuName());
        sku.setSkuSource(DycProCommStore.SOURCE_OWN);
        sku.setSupplierId(user.getCompanyId());
        sku.setSupplierName(user.getCompanyName());
        sku.setBansFlag(0);
        sku.setSkuStatus(audit ? DycProCommStore.ON_SHELVE_AUDIT : DycProCommStore.ON_SHELVE);
        DycProCommSkuDetailsInfoBO details = new DycProCommSkuDetailsInfoBO();
        details.setPropertyInstInfo(skuBO.getPropertyList() == null ? null : JSON.toJSONString(skuBO.getPropertyList()));
        sku.setSkuDetailsInfo(details);
        store.putSku(sku);
        return skuId;
    }
}
