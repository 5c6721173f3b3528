// Stand-in for the order service's sale order items page API (outside code, not available here): one row per item of the sale orders in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListPageOfItemDimensionApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderOfItemDimensionApiBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

@Service
public class DycProOrderQrySaleOrderListPageOfItemDimensionApiServiceImpl implements DycProOrderQrySaleOrderListPageOfItemDimensionApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimension(DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO reqBO) {
        DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO rspBO = new DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO();
        if (reqBO.getPageNo() == null || reqBO.getPageSize() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("页码和每页条数不能为空");
            return rspBO;
        }
        List<DycProOrderSaleOrderOfItemDimensionApiBO> rows = store.saleOrders().stream()
                .filter(s -> reqBO.getOrderId() == null || reqBO.getOrderId().equals(s.getOrderId()))
                .sorted(Comparator.comparing(DycProOrderStore.SaleOrder::getSaleOrderId))
                .flatMap(s -> s.getItems().stream().map(i -> {
                    DycProOrderSaleOrderOfItemDimensionApiBO row = new DycProOrderSaleOrderOfItemDimensionApiBO();
                    BeanUtils.copyProperties(i, row);
                    row.setSaleOrderNo(s.getSaleOrderNo());
                    row.setAccountNo(i.getAccountNo() != null ? i.getAccountNo() : s.getAccountNo());
                    return row;
                })).collect(Collectors.toList());
        rspBO.setRecordsTotal(rows.size());
        rspBO.setRows(rows.stream().skip((long) (reqBO.getPageNo() - 1) * reqBO.getPageSize()).limit(reqBO.getPageSize()).collect(Collectors.toList()));
        return rspBO;
    }
}
