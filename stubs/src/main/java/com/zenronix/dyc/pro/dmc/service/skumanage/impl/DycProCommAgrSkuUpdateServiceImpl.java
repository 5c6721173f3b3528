// Stand-in for the commodity service's agreement SKU update API (outside code, not available here): updates a held SKU and, on submit, sends it to on-shelf or edit approval by the switches.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrSkuUpdateService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrSkuUpdateRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Collections;

@Service
public class DycProCommAgrSkuUpdateServiceImpl implements DycProCommAgrSkuUpdateService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommAgrSkuUpdateRspBO updateAgrSku(DycProCommAgrSkuUpdateReqBO reqBO) {
        DycProCommAgrSkuUpdateRspBO rspBO = new DycProCommAgrSkuUpdateRspBO();
        DycProCommShoppingCartGoodsInfoBO sku = store.getSku(reqBO.getUpdateSkuInfo() == null ? null : reqBO.getUpdateSkuInfo().getSkuId());
        if (sku == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("商品不存在");
            return rspBO;
        }
        if (reqBO.getUpdateSkuInfo().getSkuName() != null) {
            sku.setSkuName(reqBO.getUpdateSkuInfo().getSkuName());
        }
        rspBO.setSkuId(sku.getSkuId());
        if (Integer.valueOf(1).equals(reqBO.getOperType())) {
            if (sku.getSkuStatus() == DycProCommStore.ON_SHELVE) {
                if (Boolean.TRUE.equals(reqBO.getUccApproveEditAgreementSwitch())) {
                    rspBO.setBusiType(PublicProcInstBusiType.AGR_SKU_EDIT_APPROVE.getCode());
                }
            } else if (Boolean.TRUE.equals(reqBO.getUccApproveOnShelveAgreementSwitch())) {
                sku.setSkuStatus(DycProCommStore.ON_SHELVE_AUDIT);
                rspBO.setBusiType(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode());
            } else {
                sku.setSkuStatus(DycProCommStore.ON_SHELVE);
            }
            if (rspBO.getBusiType() != null) {
                rspBO.setAuditPackageId(store.addAuditPackage(rspBO.getBusiType(), Collections.singletonList(sku.getSkuId()), reqBO.getName()));
            }
        }
        return rspBO;
    }
}
