// Stand-in for the order service's after-sale message related-info query API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.aforder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderQueryAfOrderMsgRelevantInfoApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderQueryAfOrderMsgRelevantInfoApiServiceImpl implements DycProOrderQueryAfOrderMsgRelevantInfoApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO queryAfOrderMsgRelevantInfo(DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO reqBO) {
        DycProOrderStore.AfOrder afOrder = store.findAfOrderByExt(reqBO.getExtAfId());
        if (afOrder == null) {
            return fail("外部售后单[" + reqBO.getExtAfId() + "]不存在");
        }
        DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO rspBO = new DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO();
        rspBO.setAfOrderId(afOrder.getAfOrderId());
        rspBO.setSaleOrderId(afOrder.getSaleOrderId());
        rspBO.setShipOrderId(afOrder.getShipOrderId());
        return rspBO;
    }

    private DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO fail(String desc) {
        DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO rspBO = new DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
