// Stand-in for the commodity service's SPU edit submit API (outside code, not available here): renames a held SPU, replaces the SKUs named by id and adds the others, on shelf or in one audit package by the switch.
package com.zenronix.dyc.pro.dmc.service.spu.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.PublicProcInstBusiType;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.dmc.service.spu.api.DycProCommSubmitSpuEditService;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSpuSkuBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommSubmitSpuEditServiceImpl implements DycProCommSubmitSpuEditService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommSubmitSpuEditRspBO submitSpuEdit(DycProCommSubmitSpuEditReqBO reqBO) {
        DycProCommSubmitSpuEditRspBO rspBO = new DycProCommSubmitSpuEditRspBO();
        if (store.getSpuName(reqBO.getSpuId()) == null || reqBO.getSkuList() == null || reqBO.getSkuList().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("商品【" + reqBO.getSpuId() + "】不存在或【sku列表】为空");
            return rspBO;
        }
        if (reqBO.getSpuName() != null) {
            store.putSpu(reqBO.getSpuId(), reqBO.getSpuName());
        }
        boolean audit = Boolean.TRUE.equals(reqBO.getUccApproveOnShelveAgreementSwitch());
        List<Long> skuIds = new ArrayList<>();
        for (DycProCommSpuSkuBO skuBO : reqBO.getSkuList()) {
            DycProCommShoppingCartGoodsInfoBO held = store.getSku(skuBO.getSkuId());
            Long skuId = held != null && reqBO.getSpuId().equals(held.getSpuId()) ? held.getSkuId() : store.newId();
            skuIds.add(DycProCommSubmitSpuServiceImpl.putSku(store, reqBO.getSpuId(), skuId, skuBO, audit, reqBO));
        }
        rspBO.setSkuIds(skuIds);
        if (audit) {
            rspBO.setAuditPackageId(store.addAuditPackage(PublicProcInstBusiType.AGR_SKU_ON_SHELVES_APPROVE.getCode(), skuIds, reqBO.getName()));
        }
        return rspBO;
    }
}
