// Stand-in for the order service's order lists for reconciliation API (outside code, not available here): reads orders, after-sale and change orders of DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import cn.hutool.core.date.DateUtil;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryAfOrderListRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryChangeOrderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryChangeOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryOrderListReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleOrderItemInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleOrderItemInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleStakeholderInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQrySaleStakeholderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProQryafOrderInfoBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProOrderQrySaleOrderListServiceImpl implements DycProOrderQrySaleOrderListService {

    @Autowired
    private DycProOrderStore store;

    /** 按订单汇总：前一天更新、未取消的销售单 */
    @Override
    public DycProOrderQrySaleOrderListRspBO qrySaleOrderInfoList(DycProOrderQrySaleOrderListReqBO reqBO) {
        DycProOrderQrySaleOrderListRspBO rspBO = new DycProOrderQrySaleOrderListRspBO();
        Map<Long, DycProOrderSaleOrderInfoBO> orders = new LinkedHashMap<>();
        store.saleOrders().stream()
                .filter(s -> s.getUpdateTime() != null && DateUtil.formatDate(s.getUpdateTime()).equals(reqBO.getUpdateTimeStr())
                        && !(Integer.valueOf(0).equals(reqBO.getCancelFlag()) && DycProOrderCancelSaleOrderServiceImpl.CANCELLED.equals(s.getSaleState())))
                .forEach(s -> {
                    DycProOrderSaleOrderInfoBO order = orders.computeIfAbsent(s.getOrderId(), k -> {
                        DycProOrderSaleOrderInfoBO bo = new DycProOrderSaleOrderInfoBO();
                        BeanUtils.copyProperties(s, bo);
                        bo.setTotalPurchaseFee(BigDecimal.ZERO);
                        return bo;
                    });
                    order.setTotalPurchaseFee(order.getTotalPurchaseFee().add(s.getTotalPurchaseFee() == null ? BigDecimal.ZERO : s.getTotalPurchaseFee()));
                });
        rspBO.setBusiCode("0");
        rspBO.setRows(new ArrayList<>(orders.values()));
        return rspBO;
    }

    @Override
    public DycProQryAfOrderListRspBO getAfOrderListBySaleOrderIds(DycProQryOrderListReqBO reqBO) {
        DycProQryAfOrderListRspBO rspBO = new DycProQryAfOrderListRspBO();
        rspBO.setRows(store.saleOrders().stream().filter(s -> reqBO.getOrderIds().contains(s.getOrderId()))
                .flatMap(s -> store.afOrdersOf(s.getSaleOrderId()).stream()
                        .filter(af -> !Integer.valueOf(500).equals(reqBO.getServState()) || af.isCompleted())
                        .map(af -> {
                            DycProQryafOrderInfoBO bo = new DycProQryafOrderInfoBO();
                            bo.setSaleOrderId(af.getSaleOrderId());
                            bo.setServType(af.getServType());
                            bo.setRealReturnFee(af.getReturnInfoList().stream().map(r -> s.getItems().stream()
                                    .filter(i -> String.valueOf(r.getSkuId()).equals(i.getSkuId())).findFirst()
                                    .map(i -> i.getPurchasePrice().multiply(r.getReturnCount())).orElse(BigDecimal.ZERO))
                                    .reduce(BigDecimal.ZERO, BigDecimal::add));
                            return bo;
                        })).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public DycProQrySaleOrderItemInfoRspBO querySaleOrderItemInfo(DycProQryOrderListReqBO reqBO) {
        DycProQrySaleOrderItemInfoRspBO rspBO = new DycProQrySaleOrderItemInfoRspBO();
        rspBO.setSaleOrderItemInfoBOS(ofOrders(reqBO).stream().filter(s -> s.getCostCenterNo() != null).map(s -> {
            DycProQrySaleOrderItemInfoBO bo = new DycProQrySaleOrderItemInfoBO();
            bo.setOrderId(s.getOrderId());
            bo.setCostCenterNo(s.getCostCenterNo());
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public DycProQrySaleStakeholderInfoRspBO querySaleStakeholderInfo(DycProQryOrderListReqBO reqBO) {
        DycProQrySaleStakeholderInfoRspBO rspBO = new DycProQrySaleStakeholderInfoRspBO();
        Map<Long, DycProQrySaleStakeholderInfoBO> byOrder = new LinkedHashMap<>();
        ofOrders(reqBO).forEach(s -> byOrder.computeIfAbsent(s.getOrderId(), k -> {
            DycProQrySaleStakeholderInfoBO bo = new DycProQrySaleStakeholderInfoBO();
            BeanUtils.copyProperties(s, bo);
            return bo;
        }));
        rspBO.setSaleStakeholderInfoList(new ArrayList<>(byOrder.values()));
        return rspBO;
    }

    @Override
    public DycProQryChangeOrderInfoRspBO queryChangeOrderInfo(DycProQryOrderListReqBO reqBO) {
        DycProQryChangeOrderInfoRspBO rspBO = new DycProQryChangeOrderInfoRspBO();
        rspBO.setChangeOrderInfoBOList(store.chngOrders().stream().filter(DycProOrderStore.ChngOrder::isConfirmed).map(c -> {
            DycProOrderStore.SaleOrder s = store.getSaleOrder(c.getSaleOrderId());
            if (s == null || !reqBO.getOrderIds().contains(s.getOrderId())) {
                return null;
            }
            DycProQryChangeOrderInfoBO bo = new DycProQryChangeOrderInfoBO();
            bo.setOrderId(s.getOrderId());
            bo.setChngFee(c.getChngFee());
            return bo;
        }).filter(Objects::nonNull).collect(Collectors.toList()));
        return rspBO;
    }

    private List<DycProOrderStore.SaleOrder> ofOrders(DycProQryOrderListReqBO reqBO) {
        return store.saleOrders().stream().filter(s -> reqBO.getOrderIds().contains(s.getOrderId())).collect(Collectors.toList());
    }
}
