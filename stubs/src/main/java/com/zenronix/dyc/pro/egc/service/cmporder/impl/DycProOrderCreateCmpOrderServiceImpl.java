// Stand-in for the order service's comparison order create API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.cmporder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderCreateCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class DycProOrderCreateCmpOrderServiceImpl implements DycProOrderCreateCmpOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderCreateCmpOrderRspBO createCmpOrder(DycProOrderCreateCmpOrderReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getCmpOrderItemList())) {
            return fail("比选明细不能为空");
        }
        DycProOrderStore.CmpOrder cmpOrder = new DycProOrderStore.CmpOrder();
        cmpOrder.setCmpOrderId(Sequence.getInstance().nextId());
        cmpOrder.setCmpOrderNo("BX" + cmpOrder.getCmpOrderId());
        cmpOrder.setUserId(reqBO.getUserId());
        reqBO.getCmpOrderItemList().forEach(item -> cmpOrder.getCartIds().add(item.getCartId()));
        store.putCmpOrder(cmpOrder);
        DycProOrderCreateCmpOrderRspBO rspBO = new DycProOrderCreateCmpOrderRspBO();
        rspBO.setCmpOrderId(cmpOrder.getCmpOrderId());
        rspBO.setCmpOrderNo(cmpOrder.getCmpOrderNo());
        return rspBO;
    }

    private DycProOrderCreateCmpOrderRspBO fail(String desc) {
        DycProOrderCreateCmpOrderRspBO rspBO = new DycProOrderCreateCmpOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
