// Stand-in for the order service's quantity change order API (outside code, not available here): keeps the change order in DycProOrderStore, with an audit id when asked and the amount changes.
package com.zenronix.dyc.pro.egc.service.chngorder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderCreateNumChngOrderService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderCreateNumChngOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderCreateNumChngOrderServiceImpl implements DycProOrderCreateNumChngOrderService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderCreateNumChngOrderRspBO createNumChngOrder(DycProOrderCreateNumChngOrderReqBO reqBO) {
        DycProOrderCreateNumChngOrderRspBO rspBO = new DycProOrderCreateNumChngOrderRspBO();
        if (store.getSaleOrder(reqBO.getSaleOrderId()) == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("销售单[" + reqBO.getSaleOrderId() + "]不存在");
            return rspBO;
        }
        DycProOrderStore.ChngOrder chngOrder = new DycProOrderStore.ChngOrder();
        chngOrder.setChngOrderId(Sequence.getInstance().nextId());
        chngOrder.setSaleOrderId(reqBO.getSaleOrderId());
        chngOrder.setChngFee(reqBO.getChngFee());
        // 不改变金额的数量变更无需审批
        if (Boolean.TRUE.equals(reqBO.getNeedAudit()) && reqBO.getChngFee() != null && reqBO.getChngFee().signum() != 0) {
            chngOrder.setAuditId(Sequence.getInstance().nextId());
        }
        store.putChngOrder(chngOrder);
        rspBO.setChngOrderId(chngOrder.getChngOrderId());
        rspBO.setAuditId(chngOrder.getAuditId());
        return rspBO;
    }
}
