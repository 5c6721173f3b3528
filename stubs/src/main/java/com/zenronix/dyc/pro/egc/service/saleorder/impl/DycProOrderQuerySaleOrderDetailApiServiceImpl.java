// Stand-in for the order service's sale order detail API (outside code, not available here): a copy of the sale order held in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.alibaba.fastjson.JSON;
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
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null) {
            DycProOrderQuerySaleOrderDetailApiRspBO rspBO = new DycProOrderQuerySaleOrderDetailApiRspBO();
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("销售单[" + reqBO.getSaleOrderId() + "]不存在");
            return rspBO;
        }
        // 答复副本：收货地址、发票与明细不与所存销售单共用
        DycProOrderQuerySaleOrderDetailApiRspBO rspBO = JSON.parseObject(JSON.toJSONString(saleOrder), DycProOrderQuerySaleOrderDetailApiRspBO.class);
        rspBO.setSaleItemList(store.itemsOf(saleOrder));
        DycProOrderSaleStakeholderApiBO stakeholder = new DycProOrderSaleStakeholderApiBO();
        BeanUtils.copyProperties(saleOrder, stakeholder);
        stakeholder.setSupId(String.valueOf(saleOrder.getSupplierId()));
        stakeholder.setPurUserId(saleOrder.getCreateOperId());
        stakeholder.setPurName(saleOrder.getCreateOperName());
        rspBO.setSaleStakeholder(stakeholder);
        return rspBO;
    }
}
