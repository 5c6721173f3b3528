// Stand-in for the order service's sale order detail API (outside code, not available here): the sale order held in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQuerySaleOrderDetailApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderQuerySaleOrderDetailApiServiceImpl implements DycProOrderQuerySaleOrderDetailApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQuerySaleOrderDetailApiRspBO querySaleOrderDetail(DycProOrderQuerySaleOrderDetailApiReqBO reqBO) {
        DycProOrderQuerySaleOrderDetailApiRspBO rspBO = new DycProOrderQuerySaleOrderDetailApiRspBO();
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("销售单[" + reqBO.getSaleOrderId() + "]不存在");
            return rspBO;
        }
        BeanUtils.copyProperties(saleOrder, rspBO);
        rspBO.setSaleItemList(saleOrder.getItems());
        DycProOrderSaleStakeholderApiBO stakeholder = new DycProOrderSaleStakeholderApiBO();
        BeanUtils.copyProperties(saleOrder, stakeholder);
        stakeholder.setSupId(String.valueOf(saleOrder.getSupplierId()));
        rspBO.setSaleStakeholder(stakeholder);
        return rspBO;
    }
}
