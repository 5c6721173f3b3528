// Stand-in for the order service's sale order page API (outside code, not available here): pages the sale orders of DycProOrderStore by state and evaluation state.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleInspOrderEsApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderEsApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemEsApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProOrderQrySaleOrderListPageApiServiceImpl implements DycProOrderQrySaleOrderListPageApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQrySaleOrderListPageApiRspBO qrySaleOrderListPage(DycProOrderQrySaleOrderListPageApiReqBO reqBO) {
        DycProOrderQrySaleOrderListPageApiRspBO rspBO = new DycProOrderQrySaleOrderListPageApiRspBO();
        if (reqBO.getPageNo() == null || reqBO.getPageSize() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("页码和每页条数不能为空");
            return rspBO;
        }
        List<DycProOrderStore.SaleOrder> found = store.saleOrders().stream()
                .filter(s -> (reqBO.getEvaluateState() == null || Objects.equals(reqBO.getEvaluateState(), s.getEvaluateState() == null ? 0 : s.getEvaluateState()))
                        && (reqBO.getSaleOrderStateList() == null || reqBO.getSaleOrderStateList().contains(s.getSaleState())))
                .sorted(Comparator.comparing(DycProOrderStore.SaleOrder::getSaleOrderId)).collect(Collectors.toList());
        rspBO.setRecordsTotal(found.size());
        rspBO.setTotal((found.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize());
        rspBO.setRows(found.stream().skip((long) (reqBO.getPageNo() - 1) * reqBO.getPageSize()).limit(reqBO.getPageSize()).map(s -> {
            DycProOrderSaleOrderEsApiBO row = new DycProOrderSaleOrderEsApiBO();
            BeanUtils.copyProperties(s, row);
            DycProOrderSaleStakeholderApiBO stakeholder = new DycProOrderSaleStakeholderApiBO();
            BeanUtils.copyProperties(s, stakeholder);
            stakeholder.setSupId(String.valueOf(s.getSupplierId()));
            row.setSaleStakeholder(stakeholder);
            row.setInspOrderList(store.inspOrdersOf(s.getSaleOrderId()).stream().map(i -> {
                DycProOrderSaleInspOrderEsApiBO insp = new DycProOrderSaleInspOrderEsApiBO();
                insp.setCreateTime(i.getCreateTime());
                return insp;
            }).collect(Collectors.toList()));
            row.setSaleItemList(s.getItems().stream().map(i -> {
                DycProOrderSaleOrderItemEsApiBO item = new DycProOrderSaleOrderItemEsApiBO();
                item.setSkuId(Long.valueOf(i.getSkuId()));
                return item;
            }).collect(Collectors.toList()));
            return row;
        }).collect(Collectors.toList()));
        return rspBO;
    }
}
