// Stand-in for the order service's BOM-order update API (outside code, not available here): reads and changes DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.*;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProBomOrderUpdateApiServiceImpl implements DycProBomOrderUpdateApiService {

    @Autowired
    private DycProBomOrderStore store;

    @Autowired
    private DycProOrderStore orderStore;

    static DycProBomOrderInfoRspBO info(DycProBomOrderStore.BomOrder bom) {
        if (bom == null) {
            return null;
        }
        DycProBomOrderInfoRspBO info = new DycProBomOrderInfoRspBO();
        BeanUtils.copyProperties(bom, info);
        return info;
    }

    /** 关联记录连同其销售单的当前状态 */
    DycProBomOrderRelErrCancelRspBO relInfo(DycProBomOrderStore.Rel rel) {
        DycProBomOrderRelErrCancelRspBO rsp = new DycProBomOrderRelErrCancelRspBO();
        rsp.setId(rel.getRelId());
        rsp.setOrderId(rel.getOrderId());
        rsp.setSaleOrderId(rel.getSaleOrderId());
        rsp.setCreatedResult(rel.getCreatedResult());
        DycProOrderStore.SaleOrder saleOrder = orderStore.getSaleOrder(rel.getSaleOrderId());
        if (saleOrder != null) {
            rsp.setSaleOrderStatus(saleOrder.getSaleState());
            DycProOrderQuerySaleOrderDetailApiRspBO saleOrderBO = new DycProOrderQuerySaleOrderDetailApiRspBO();
            BeanUtils.copyProperties(saleOrder, saleOrderBO);
            saleOrderBO.setSaleItemList(orderStore.itemsOf(saleOrder));
            DycProOrderSaleStakeholderApiBO stakeholder = new DycProOrderSaleStakeholderApiBO();
            stakeholder.setSupId(saleOrder.getSupplierId() == null ? null : String.valueOf(saleOrder.getSupplierId()));
            stakeholder.setPurUserId(saleOrder.getCreateOperId());
            stakeholder.setPurName(saleOrder.getCreateOperName());
            stakeholder.setPurCompanyId(saleOrder.getPurCompanyId());
            stakeholder.setPurCompanyName(saleOrder.getPurCompanyName());
            saleOrderBO.setSaleStakeholder(stakeholder);
            rsp.setSaleOrderBO(saleOrderBO);
        }
        return rsp;
    }

    private DycProBomOrderStore.BomOrder bom(Long bomOrderId) {
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(bomOrderId);
        if (bom == null) {
            throw new ZTBusinessException("BOM单不存在：" + bomOrderId);
        }
        return bom;
    }

    @Override
    public DycProBomOrderInfoRspBO getBomOrderByNo(String bomOrderNo) {
        return info(store.getBomOrderByNo(bomOrderNo));
    }

    @Override
    public List<DycProBomOrderInfoRspBO> listBomOrderByStatus(Integer staus) {
        return store.bomOrders().stream().filter(b -> Objects.equals(staus, b.getStaus())).map(DycProBomOrderUpdateApiServiceImpl::info).collect(Collectors.toList());
    }

    @Override
    public void updateBomOrderStatus(DycProBomOrderUpdateStatusReqBO reqBO) {
        DycProBomOrderStore.BomOrder bom = bom(reqBO.getBomOrderId());
        store.record("updateBomOrderStatus", reqBO);
        if (reqBO.getStaus() != null) {
            bom.setStaus(reqBO.getStaus());
        }
        if (reqBO.getBomOrderStatus() != null) {
            bom.setBomOrderStatus(reqBO.getBomOrderStatus());
            bom.setBomOrderDesc(reqBO.getBomOrderDesc());
        }
        if (reqBO.getFinishTime() != null) {
            bom.setFinishTime(reqBO.getFinishTime());
        }
        if (reqBO.getReadyFinishTime() != null) {
            bom.setReadyNoticeTime(reqBO.getReadyFinishTime());
        }
    }

    @Override
    public void updateBomOrderOnlyStatus(DycProBomOrderUpdateStatusReqBO reqBO) {
        DycProBomOrderStore.BomOrder bom = reqBO.getBomOrderId() != null ? bom(reqBO.getBomOrderId()) : store.getBomOrderByNo(reqBO.getBomOrderNo());
        if (bom == null) {
            throw new ZTBusinessException("BOM单不存在：" + reqBO.getBomOrderNo());
        }
        store.record("updateBomOrderOnlyStatus", reqBO);
        bom.setStaus(reqBO.getStaus());
        bom.setBomOrderDesc(reqBO.getBomOrderDesc());
    }

    @Override
    public DycProBomOrderRelErrCancelRspBO queryPurOrderRelByBomOrderNo(String bomOrderNo) {
        return store.rels().stream().filter(r -> Objects.equals(bomOrderNo, r.getBomOrderNo()) && !"1".equals(r.getCancelFlag()))
                .findFirst().map(this::relInfo).orElse(null);
    }

    @Override
    public void batchUpdateSaleOrderItemSkuInfo(DycProBomOrderUpdateReqBO reqBO) {
        store.record("batchUpdateSaleOrderItemSkuInfo", reqBO);
        for (DycProBomOrderUpdateBO bo : reqBO.getDetails()) {
            DycProOrderStore.SaleOrder saleOrder = orderStore.getSaleOrder(bo.getSaleOrderId());
            if (saleOrder == null) {
                throw new ZTBusinessException("销售单不存在：" + bo.getSaleOrderId());
            }
            saleOrder.getItems().stream().filter(i -> Objects.equals(bo.getSku(), i.getSkuExtSkuId())).forEach(i -> i.setSkuId(bo.getSkuId()));
        }
    }

    @Override
    public void updatePurOrderRelBomOrderStatus(DycProPurOrderRelStatusReqBO reqBO) {
        store.record("updatePurOrderRelBomOrderStatus", reqBO);
        store.rels().stream().filter(r -> Objects.equals(reqBO.getBomOrderNo(), r.getBomOrderNo())).forEach(r -> {
            r.setBomOrderStatus(reqBO.getStatus());
            r.setBomOrderDesc(reqBO.getDescription());
        });
    }

    @Override
    public void batchUpdateBomOrderDetail(DycProBomOrderUpdateReqBO reqBO) {
        store.record("batchUpdateBomOrderDetail", reqBO);
        for (DycProBomOrderUpdateBO bo : reqBO.getDetails()) {
            DycProBomOrderDetailBO detail = store.getDetail(bo.getBomResultDetailId());
            if (detail != null) {
                detail.setSkuId(bo.getSkuId());
                detail.setSkuCode(bo.getSkuCode());
            }
        }
    }

    @Override
    public DycProBomOrderInfoRspBO getBomOrderById(Long bomOrderId) {
        return info(store.getBomOrder(bomOrderId));
    }

    @Override
    public DycProBomOrderCopySaleOrderRspBO copySaleOrderForReOrder(DycProBomOrderCopySaleOrderReqBO reqBO) {
        DycProOrderStore.SaleOrder old = orderStore.getSaleOrder(reqBO.getOldSaleOrderId());
        if (old == null) {
            throw new ZTBusinessException("原销售单不存在：" + reqBO.getOldSaleOrderId());
        }
        DycProOrderStore.SaleOrder copy = new DycProOrderStore.SaleOrder();
        BeanUtils.copyProperties(old, copy);
        copy.setOrderId(store.newId());
        copy.setSaleOrderId(store.newId());
        copy.setSaleOrderNo("XS" + copy.getSaleOrderId());
        copy.setSaleState(null);
        copy.setCreateTime(new Date());
        orderStore.touch(copy);
        orderStore.putSaleOrder(copy);
        store.record("copySaleOrderForReOrder", reqBO);
        DycProBomOrderCopySaleOrderRspBO rspBO = new DycProBomOrderCopySaleOrderRspBO();
        rspBO.setNewOrderId(copy.getOrderId());
        rspBO.setNewSaleOrderId(copy.getSaleOrderId());
        rspBO.setNewSaleOrderNo(copy.getSaleOrderNo());
        return rspBO;
    }

    @Override
    public void saveBomOrderRelInfo(DycProBomOrderRelCancelReqBO reqBO) {
        if (reqBO.getBomOrderId() == null || reqBO.getOrderId() == null) {
            throw new ZTBusinessException("BOM单和订单不能为空");
        }
        DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
        BeanUtils.copyProperties(reqBO, rel);
        rel.setRelId(store.newId());
        orderStore.saleOrdersOf(reqBO.getOrderId()).stream().findFirst().ifPresent(s -> rel.setSaleOrderId(s.getSaleOrderId()));
        rel.setCreatedResult("1");
        rel.setCancelFlag(StringUtils.defaultIfBlank(reqBO.getCancelFlag(), "0"));
        store.putRel(rel);
    }

    /** 下单失败（bom_order_status 2）、未取消（cancel_flag 0）且创建已超过时限的关联，先建的在前 */
    @Override
    public List<DycProBomOrderRelErrCancelRspBO> listBomOrderRelByErrCancel(Integer cancelTimeoutSeconds) {
        long before = System.currentTimeMillis() - (cancelTimeoutSeconds == null ? 0 : cancelTimeoutSeconds) * 1000L;
        return store.rels().stream().filter(r -> "2".equals(r.getBomOrderStatus()) && "0".equals(r.getCancelFlag())
                && r.getCreateTime().getTime() <= before).sorted(Comparator.comparing(DycProBomOrderStore.Rel::getCreateTime))
                .map(this::relInfo).collect(Collectors.toList());
    }

    @Override
    public void updateBomOrderRelCancelFlag(DycProBomOrderRelCancelReqBO reqBO) {
        DycProBomOrderStore.Rel rel = store.getRel(reqBO.getId());
        if (rel == null) {
            throw new ZTBusinessException("BOM单关联记录不存在：" + reqBO.getId());
        }
        store.record("updateBomOrderRelCancelFlag", reqBO);
        rel.setCancelFlag(reqBO.getCancelFlag());
        rel.setBomCancelDesc(reqBO.getBomCancelDesc());
    }

    @Override
    public List<DycProBomOrderRelErrCancelRspBO> listErrBomOrderRelByErrCancel(String bomOrderId) {
        if (!StringUtils.isNumeric(bomOrderId)) {
            return java.util.Collections.emptyList();
        }
        return store.relsOf(Long.valueOf(bomOrderId)).stream().filter(r -> !"1".equals(r.getCancelFlag())).map(this::relInfo).collect(Collectors.toList());
    }
}
