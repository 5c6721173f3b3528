// Stand-in for the order service's comparison order query API (outside code, not available here): a copy of the comparison order of DycProOrderStore with its items.
package com.zenronix.dyc.pro.egc.service.cmporder.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderQueryCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderItemBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.Objects;

@Service
public class DycProOrderQueryCmpOrderServiceImpl implements DycProOrderQueryCmpOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProQueryCmpOrderRspBO queryCmpOrderDetail(DycProQueryCmpOrderReqBO reqBO) {
        DycProQueryCmpOrderRspBO rspBO = new DycProQueryCmpOrderRspBO();
        DycProOrderStore.CmpOrder cmpOrder = reqBO.getCmpOrderNo() != null ? store.getCmpOrder(reqBO.getCmpOrderNo())
                : store.cmpOrders().stream().filter(c -> Objects.equals(reqBO.getCmpOrderId(), c.getCmpOrderId())).findFirst().orElse(null);
        if (cmpOrder == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("比选单不存在");
            return rspBO;
        }
        rspBO.setCmpOrderId(cmpOrder.getCmpOrderId());
        rspBO.setCmpOrderNo(cmpOrder.getCmpOrderNo());
        rspBO.setCmpOrderItemList(JSON.parseArray(JSON.toJSONString(cmpOrder.getItems()), DycProOrderCreateCmpOrderItemBO.class));
        return rspBO;
    }
}
