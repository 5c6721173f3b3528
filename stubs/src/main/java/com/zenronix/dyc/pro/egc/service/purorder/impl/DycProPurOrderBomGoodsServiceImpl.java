// Stand-in for the order service's BOM purchase-demand goods API (outside code, not available here): answers from DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.purorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderBomGoodsService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProBomOrderGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderSimpleGoodsBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsByBomRspBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Service
public class DycProPurOrderBomGoodsServiceImpl implements DycProPurOrderBomGoodsService {

    @Autowired
    private DycProBomOrderStore store;

    /** BOM单原始需求行（型号、品牌、交期、起订量、增量） */
    @Override
    public List<DycProBomOrderGoodsBO> getBomOrderGoodsByBomOrderId(Long bomOrderId) {
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(bomOrderId);
        if (bom == null) {
            return Collections.emptyList();
        }
        return bom.getDetails().stream().map(d -> {
            DycProBomOrderGoodsBO goods = new DycProBomOrderGoodsBO();
            goods.setSku(d.getExtSkuId());
            goods.setModelId(d.getOrigModel());
            goods.setFactoryBrand(d.getOrigFactoryBrand());
            goods.setLeadDays(d.getProductLeadDays());
            goods.setDescription(d.getDescription());
            goods.setMiniQuantity(d.getMiniQuantity() == null ? null : new BigDecimal(d.getMiniQuantity()));
            goods.setIncrQuantity(d.getIncrQuantity() == null ? null : new BigDecimal(d.getIncrQuantity()));
            return goods;
        }).collect(Collectors.toList());
    }

    /** BOM单回单明细作为采购需求商品 */
    @Override
    public DycProQryPurOrderGoodsByBomRspBO qryPurOrderGoodsByBom(DycProQryPurOrderGoodsByBomReqBO reqBO) {
        DycProQryPurOrderGoodsByBomRspBO rspBO = new DycProQryPurOrderGoodsByBomRspBO();
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(reqBO.getBomOrderId());
        if (bom == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("BOM单不存在：" + reqBO.getBomOrderId());
            return rspBO;
        }
        DycProBomOrderStore.PurOrder purOrder = store.purOrderOfBom(bom.getBomOrderId());
        rspBO.setPurOrderId(purOrder == null ? null : purOrder.getPurOrderId());
        rspBO.setBomOrderNo(bom.getBomOrderNo());
        rspBO.setItemList(bom.getDetails().stream().map(d -> {
            DycProPurOrderSimpleGoodsBO goods = new DycProPurOrderSimpleGoodsBO();
            goods.setSkuId(d.getSkuId());
            goods.setExtSkuId(d.getExtSkuId());
            goods.setSupplierId(d.getSupplierId());
            goods.setCatalogId(d.getManageCatalogId());
            goods.setResultDetailId(d.getBomResultDetailId());
            goods.setLadderPriceList(d.getLadderPriceList() == null ? null : DycProBomOrderStore.copy(new ArrayList<>(d.getLadderPriceList())));
            goods.setPurchaseCount(d.getOrderQuantity() == null ? null : new BigDecimal(d.getOrderQuantity()));
            goods.setPurchaseFee(StringUtils.isBlank(d.getPurchaseFee()) ? null : new BigDecimal(d.getPurchaseFee()));
            goods.setMiniQuantity(d.getMiniQuantity() == null ? null : new BigDecimal(d.getMiniQuantity()));
            goods.setIncrQuantity(d.getIncrQuantity() == null ? null : new BigDecimal(d.getIncrQuantity()));
            return goods;
        }).collect(Collectors.toList()));
        return rspBO;
    }

    /** 回写各回单明细的小计 */
    @Override
    public void batchUpdateResultDetail(Map<Long, BigDecimal> subTotalMap) {
        subTotalMap.forEach((id, subTotal) -> {
            DycProBomOrderDetailBO detail = store.getDetail(id);
            if (detail == null) {
                throw new ZTBusinessException("BOM单明细不存在：" + id);
            }
            detail.setPurchaseFee(subTotal == null ? null : subTotal.toPlainString());
        });
        store.record("batchUpdateResultDetail", subTotalMap);
    }
}
