// Stand-in for the order service's sale-order creation API (outside code, not available here): creates one sale order per supplier in DycProOrderStore, with the buyer, addresses, invoice, account and lines as sent.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.bomorder.impl.DycProBomOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderCreateOrderServiceService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqCommodityBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspSaleOrderBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdInvoiceApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdLogisticsRelaApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

@Service
public class DycProOrderCreateOrderServiceServiceImpl implements DycProOrderCreateOrderServiceService {

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private DycProBomOrderStore bomStore;

    /** 按供应商拆成销售单；订单来源取商品来源（3 协议） */
    @Override
    public DycProOrderCreateOrderServiceRspBO createOrder(DycProOrderCreateOrderServiceReqBO reqBO) {
        DycProOrderCreateOrderServiceRspBO rspBO = new DycProOrderCreateOrderServiceRspBO();
        if (reqBO.getOrderItems() == null || reqBO.getOrderItems().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("下单商品不能为空");
            return rspBO;
        }
        Long orderId = bomStore.newId();
        rspBO.setOrderId(orderId);
        rspBO.setOrderNo("DD" + orderId);
        rspBO.setAuditId(bomStore.newId());
        Map<String, List<DycProOrderCreateOrderServiceReqCommodityBO>> bySupplier = reqBO.getOrderItems().stream()
                .collect(Collectors.groupingBy(i -> String.valueOf(i.getSupplierId()), LinkedHashMap::new, Collectors.toList()));
        List<DycProOrderCreateOrderServiceRspSaleOrderBO> saleOrders = new ArrayList<>();
        bySupplier.forEach((supplierId, items) -> {
            DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
            saleOrder.setSaleOrderId(bomStore.newId());
            saleOrder.setOrderId(orderId);
            saleOrder.setOrderNo(rspBO.getOrderNo());
            saleOrder.setSaleOrderNo("XS" + saleOrder.getSaleOrderId());
            saleOrder.setAuditObjId(rspBO.getAuditId());
            saleOrder.setSupplierId(StringUtils.isNumeric(supplierId) ? Long.valueOf(supplierId) : null);
            saleOrder.setOrderSource(items.get(0).getSkuSource());
            saleOrder.setAccountNo(reqBO.getAccountNo());
            saleOrder.setCostCenterNo(reqBO.getCostCenterNo());
            saleOrder.setCreateOperId(reqBO.getUserId() == null ? null : String.valueOf(reqBO.getUserId()));
            saleOrder.setCreateOperName(reqBO.getName());
            saleOrder.setCreateTime(new Date());
            saleOrder.setPurCompanyId(reqBO.getCompanyId() == null ? null : String.valueOf(reqBO.getCompanyId()));
            saleOrder.setPurCompanyName(reqBO.getCompanyName());
            saleOrder.setPurOrgId(reqBO.getOrgId() == null ? null : String.valueOf(reqBO.getOrgId()));
            saleOrder.setProId(reqBO.getOperating() == null ? null : reqBO.getOperating().getProId());
            saleOrder.setBomOrderId(reqBO.getBomOrderId());
            saleOrder.setBomOrderNo(reqBO.getBomOrderNo());
            saleOrder.setRemark(reqBO.getRemark());
            saleOrder.setDeliveryAddress(copy(reqBO.getReceiverAddress(), DycProOrderOrdLogisticsRelaApiBO.class));
            saleOrder.setInvoiceAddress(copy(reqBO.getInvoiceAddress(), DycProOrderOrdLogisticsRelaApiBO.class));
            saleOrder.setInvoice(copy(reqBO.getUocOrdInvoice(), DycProOrderOrdInvoiceApiBO.class));
            BigDecimal sale = BigDecimal.ZERO;
            BigDecimal purchase = BigDecimal.ZERO;
            for (DycProOrderCreateOrderServiceReqCommodityBO item : items) {
                BigDecimal count = item.getPurchaseCount() == null ? BigDecimal.ZERO : item.getPurchaseCount();
                sale = sale.add(item.getSalePrice() == null ? BigDecimal.ZERO : item.getSalePrice().multiply(count));
                purchase = purchase.add(item.getPurchasePrice() == null ? BigDecimal.ZERO : item.getPurchasePrice().multiply(count));
                DycProOrderSaleOrderItemApiBO line = new DycProOrderSaleOrderItemApiBO();
                line.setSaleOrderItemId(bomStore.newId());
                line.setSaleOrderId(saleOrder.getSaleOrderId());
                line.setOrderId(orderId);
                line.setSkuId(item.getSkuId());
                line.setSkuExtSkuId(item.getSkuExtSkuId());
                line.setPurchaseCount(count);
                line.setPurchasePrice(item.getPurchasePrice());
                line.setAccountNo(reqBO.getAccountNo());
                saleOrder.getItems().add(line);
            }
            saleOrder.setTotalSaleFee(sale);
            saleOrder.setTotalPurchaseFee(purchase);
            store.touch(saleOrder);
            store.putSaleOrder(saleOrder);
            DycProOrderCreateOrderServiceRspSaleOrderBO bo = new DycProOrderCreateOrderServiceRspSaleOrderBO();
            bo.setSaleOrderId(saleOrder.getSaleOrderId());
            bo.setSaleOrderNo(saleOrder.getSaleOrderNo());
            bo.setTotalSaleFee(sale);
            bo.setOrderSource(saleOrder.getOrderSource());
            bo.setSupId(saleOrder.getSupplierId());
            bo.setProId(reqBO.getOperating() == null || !StringUtils.isNumeric(reqBO.getOperating().getProId()) ? null : Long.valueOf(reqBO.getOperating().getProId()));
            saleOrders.add(bo);
        });
        rspBO.setSaleOrderList(saleOrders);
        bomStore.record("createOrder", reqBO);
        DycProBomOrderStore.BomOrder bom = StringUtils.isNumeric(reqBO.getBomOrderId()) ? bomStore.getBomOrder(Long.valueOf(reqBO.getBomOrderId())) : null;
        if (bom != null) {
            saleOrders.forEach(s -> {
                DycProBomOrderStore.Rel rel = new DycProBomOrderStore.Rel();
                rel.setRelId(bomStore.newId());
                rel.setBomOrderId(bom.getBomOrderId());
                rel.setBomOrderNo(bom.getBomOrderNo());
                rel.setOrderId(orderId);
                rel.setSaleOrderId(s.getSaleOrderId());
                rel.setCreatedResult("1");
                bomStore.putRel(rel);
            });
        }
        return rspBO;
    }

    /** 收货地址、发票等按同名字段照录 */
    private static <T> T copy(Object from, Class<T> type) {
        return from == null ? null : JSON.parseObject(JSON.toJSONString(from), type);
    }

    @Override
    public void syncSaleOrderNosqlByOrderId(Long orderId) {
        if (store.saleOrdersOf(orderId).isEmpty()) {
            throw new ZTBusinessException("订单不存在：" + orderId);
        }
        bomStore.record("syncSaleOrderNosqlByOrderId", orderId);
    }

    /** 记下 BOM单 / 采购需求单生成的订单 */
    @Override
    public void updateBomPurOrder(DycProOrderCreateOrderServiceReqBO reqBO) {
        if (reqBO.getOrderId() == null || store.saleOrdersOf(reqBO.getOrderId()).isEmpty()) {
            throw new ZTBusinessException("订单不存在：" + reqBO.getOrderId());
        }
        bomStore.record("updateBomPurOrder", reqBO);
    }
}
