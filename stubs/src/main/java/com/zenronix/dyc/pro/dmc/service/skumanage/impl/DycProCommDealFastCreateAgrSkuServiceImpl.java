// Stand-in for the commodity service's fast-create API (outside code, not available here): makes a SKU of each agreement item given (its price, brand, unit and tax; its agreed quantity as stock; the picture and after-sale terms asked), marks the item created, and puts them on shelf or into one audit package.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.BooleanFlag;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuInfoOnShelveWay;
import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommDealFastCreateAgrSkuService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrItemBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPicInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPriceInfoBO;
import com.zenronix.dyc.pro.dmc.service.stock.impl.DycProCommSkuStockStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@Service
public class DycProCommDealFastCreateAgrSkuServiceImpl implements DycProCommDealFastCreateAgrSkuService {

    @Autowired
    private DycProCommStore store;

    @Autowired
    private DycProAgrStore agrStore;

    @Autowired
    private DycProCommSkuStockStore stockStore;

    @Override
    public DycProCommDealFastCreateAgrSkuRspBO dealFastCreateAgrSku(DycProCommDealFastCreateAgrSkuReqBO reqBO) {
        DycProCommDealFastCreateAgrSkuRspBO rspBO = new DycProCommDealFastCreateAgrSkuRspBO();
        if (reqBO.getAgrInfo() == null || reqBO.getAgrInfo().getAgrId() == null || reqBO.getAgrItemList() == null
                || reqBO.getAgrItemList().isEmpty() || reqBO.getFastCreateSkuInfo() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【协议信息】【协议明细】【铺货信息】不能为空");
            return rspBO;
        }
        boolean auto = DmcCommSkuInfoOnShelveWay.AUTO.getCode().equals(String.valueOf(reqBO.getFastCreateSkuInfo().getOnShelveWay()));
        boolean audit = auto && Boolean.TRUE.equals(reqBO.getUccApproveOnShelveAgreementSwitch());
        List<DycProCommShoppingCartGoodsInfoBO> skus = new ArrayList<>();
        for (DycProCommAgrItemBO item : reqBO.getAgrItemList()) {
            DycProAgrItemApiBO agrItem = agrStore.getAgrItem(item.getAgrItemId());
            if (agrItem == null) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("协议明细【" + item.getAgrItemId() + "】不存在");
                return rspBO;
            }
            DycProCommShoppingCartGoodsInfoBO sku = new DycProCommShoppingCartGoodsInfoBO();
            sku.setSkuId(store.newId());
            sku.setSkuName(agrItem.getMaterialName());
            sku.setSkuSource(DycProCommStore.SOURCE_AGR);
            sku.setBansFlag(0);
            sku.setAgrId(reqBO.getAgrInfo().getAgrId());
            sku.setAgrItemId(agrItem.getAgrItemId());
            sku.setSupplierId(reqBO.getAgrInfo().getSupplierId());
            sku.setSupplierName(reqBO.getAgrInfo().getSupplierName());
            DycProCommSkuPriceInfoBO price = new DycProCommSkuPriceInfoBO();
            price.setSalePrice(agrItem.getSalePrice());
            price.setSupplierPrice(agrItem.getSupplyPrice());
            sku.setPriceInfo(price);
            sku.setBrandName(agrItem.getBrandName());
            sku.setSaleMeasureName(agrItem.getMeasureName());
            sku.setTaxRate(agrItem.getTaxRate());
            sku.setManageCatalogId(agrItem.getManageCatalogId());
            sku.setSkuAfterSaleInfo(reqBO.getFastCreateSkuInfo().getSkuAfterSaleInfo());
            if (reqBO.getFastCreateSkuInfo().getPicUrl() != null) {
                DycProCommSkuPicInfoBO pic = new DycProCommSkuPicInfoBO();
                pic.setPicUrl(reqBO.getFastCreateSkuInfo().getPicUrl());
                sku.setPicInfo(pic);
            }
            sku.setSkuStatus(audit ? DycProCommStore.ON_SHELVE_AUDIT : auto ? DycProCommStore.ON_SHELVE : DycProCommStore.TO_SHELVE);
            skus.add(sku);
        }
        List<Long> skuIds = new ArrayList<>();
        for (DycProCommShoppingCartGoodsInfoBO sku : skus) {
            store.putSku(sku);
            if (sku.getPicInfo() != null) {
                store.putSkuPics(sku.getSkuId(), Collections.singletonList(sku.getPicInfo().getPicUrl()));
            }
            BigDecimal agreed = agrStore.getItemNumber(sku.getAgrItemId());
            if (agreed != null) {
                stockStore.putStock(sku.getSkuId(), agreed);
            }
            agrStore.getAgrItem(sku.getAgrItemId()).setInitCommFlag(Integer.valueOf(BooleanFlag.YES.getCode()));
            skuIds.add(sku.getSkuId());
        }
        rspBO.setSkuIds(skuIds);
        if (audit) {
            rspBO.setAuditPackageId(store.addAuditPackage(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode(), skuIds, reqBO.getName()));
        }
        return rspBO;
    }
}
