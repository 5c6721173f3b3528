// Stand-in for the commodity service's agreement SKU create API (outside code, not available here): keeps the SKU with its supplier, price, pictures and after-sale terms, hands out its id and, for an automatic on-shelf under approval, an audit package.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuInfoOnShelveWay;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrSkuCreateService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuCreateRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPicInfoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Collections;
import java.util.stream.Collectors;

@Service
public class DycProCommAgrSkuCreateServiceImpl implements DycProCommAgrSkuCreateService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommAgrSkuCreateRspBO createAgrSku(DycProCommAgrSkuCreateReqBO reqBO) {
        DycProCommAgrSkuCreateRspBO rspBO = new DycProCommAgrSkuCreateRspBO();
        DycProCommAgrSkuBO skuInfo = reqBO.getCreateSkuInfo();
        if (skuInfo == null || skuInfo.getSkuName() == null || skuInfo.getAgrInfo() == null || skuInfo.getAgrInfo().getAgrId() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【sku名称】和【协议信息】不能为空");
            return rspBO;
        }
        DycProCommShoppingCartGoodsInfoBO sku = new DycProCommShoppingCartGoodsInfoBO();
        sku.setSkuId(store.newId());
        sku.setSkuName(skuInfo.getSkuName());
        sku.setSkuSource(DycProCommStore.SOURCE_AGR);
        sku.setBansFlag(0);
        sku.setAgrId(skuInfo.getAgrInfo().getAgrId());
        sku.setSupplierId(skuInfo.getAgrInfo().getSupplierId());
        sku.setSupplierName(skuInfo.getAgrInfo().getSupplierName());
        sku.setPriceInfo(skuInfo.getSkuPrice());
        sku.setSkuAfterSaleInfo(skuInfo.getSkuAfterSaleInfo());
        if (skuInfo.getSkuPicList() != null && !skuInfo.getSkuPicList().isEmpty()) {
            sku.setPicInfo(skuInfo.getSkuPicList().get(0));
            store.putSkuPics(sku.getSkuId(), skuInfo.getSkuPicList().stream().map(DycProCommSkuPicInfoBO::getPicUrl).collect(Collectors.toList()));
        }
        sku.setSkuStatus(DycProCommStore.TO_SHELVE);
        if (Integer.valueOf(1).equals(reqBO.getOperType()) && DmcCommSkuInfoOnShelveWay.AUTO.getCode().equals(String.valueOf(skuInfo.getOnShelveWay()))) {
            if (Boolean.TRUE.equals(reqBO.getUccApproveOnShelveAgreementSwitch())) {
                sku.setSkuStatus(DycProCommStore.ON_SHELVE_AUDIT);
                rspBO.setAuditPackageId(store.addAuditPackage(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode(),
                        Collections.singletonList(sku.getSkuId()), reqBO.getName()));
            } else {
                sku.setSkuStatus(DycProCommStore.ON_SHELVE);
            }
        }
        store.putSku(sku);
        rspBO.setSkuId(sku.getSkuId());
        return rspBO;
    }
}
