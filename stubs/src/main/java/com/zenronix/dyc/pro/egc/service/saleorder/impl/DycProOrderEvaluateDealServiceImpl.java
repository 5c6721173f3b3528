// Stand-in for the order service's evaluation state API (outside code, not available here): sets the sale order's evaluation state in DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderEvaluateDealService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderEvaluateDealServiceImpl implements DycProOrderEvaluateDealService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderEvaluateDealRspBO dealEvaluate(DycProOrderEvaluateDealReqBO reqBO) {
        DycProOrderEvaluateDealRspBO rspBO = new DycProOrderEvaluateDealRspBO();
        DycProOrderStore.SaleOrder saleOrder = store.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null || reqBO.getEvaluateState() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(saleOrder == null ? "销售单[" + reqBO.getSaleOrderId() + "]不存在" : "评价状态不能为空");
            return rspBO;
        }
        saleOrder.setEvaluateState(reqBO.getEvaluateState());
        store.touch(saleOrder);
        return rspBO;
    }
}
