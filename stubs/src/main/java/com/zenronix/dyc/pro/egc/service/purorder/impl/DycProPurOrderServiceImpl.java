// Stand-in for the order service's purchase-demand API (outside code, not available here): answers from the purchase-demand orders in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.purorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProQryPurOrderGoodsListRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.stream.Collectors;

@Service
public class DycProPurOrderServiceImpl implements DycProPurOrderService {

    @Autowired
    private DycProBomOrderStore store;

    /** 采购需求单明细（副本）；isSelect 为 1 时只答选去下单的商品 */
    @Override
    public DycProQryPurOrderGoodsListRspBO qryPurOrderItemList(DycProQryPurOrderGoodsListReqBO reqBO) {
        DycProQryPurOrderGoodsListRspBO rspBO = new DycProQryPurOrderGoodsListRspBO();
        DycProBomOrderStore.PurOrder purOrder = store.getPurOrder(reqBO.getPurOrderId());
        if (purOrder == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("采购需求单不存在：" + reqBO.getPurOrderId());
            return rspBO;
        }
        rspBO.setPurOrderNo(purOrder.getPurOrderNo());
        rspBO.setBomOrderNo(purOrder.getBomOrderNo());
        rspBO.setBomOrderId(purOrder.getBomOrderId() == null ? null : String.valueOf(purOrder.getBomOrderId()));
        rspBO.setPurUserId(purOrder.getPurUserId());
        rspBO.setPurUserName(purOrder.getPurUserName());
        rspBO.setItemList(purOrder.getItems().stream().filter(i -> !"1".equals(reqBO.getIsSelect()) || purOrder.getSelectedSkuIds().contains(i.getSkuId()))
                .map(DycProBomOrderStore::copy).collect(Collectors.toList()));
        return rspBO;
    }

    /** 记下选去下单的商品 */
    @Override
    public void batchUpdatePurOrderItem(DycProQryPurOrderGoodsListReqBO reqBO) {
        DycProBomOrderStore.PurOrder purOrder = store.getPurOrder(reqBO.getPurOrderId());
        if (purOrder == null) {
            throw new ZTBusinessException("采购需求单不存在：" + reqBO.getPurOrderId());
        }
        purOrder.setSelectedSkuIds(reqBO.getSkuList() == null ? new ArrayList<>() : new ArrayList<>(reqBO.getSkuList()));
    }
}
