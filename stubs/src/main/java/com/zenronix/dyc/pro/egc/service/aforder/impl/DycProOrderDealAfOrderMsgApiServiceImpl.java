// Stand-in for the order service's after-sale message handling API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.aforder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.aforder.api.DycProOrderDealAfOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgAfOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.aforder.bo.DycProOrderDealAfOrderMsgApiRspBO;
import java.util.ArrayList;
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderDealAfOrderMsgApiServiceImpl implements DycProOrderDealAfOrderMsgApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderDealAfOrderMsgApiRspBO dealAfOrderMsg(DycProOrderDealAfOrderMsgApiReqBO reqBO) {
        DycProOrderStore.AfOrder afOrder = store.findAfOrderByExt(reqBO.getExtAfId());
        if (afOrder == null || reqBO.getEcDealFlag() == null) {
            return fail("外部售后单[" + reqBO.getExtAfId() + "]不存在或处理标识为空");
        }
        // 已处理完成或失败的售后单不再消费消息
        boolean consume = afOrder.getEcDealFlag() == null || afOrder.getEcDealFlag() == 0;
        if (consume) {
            afOrder.setEcDealFlag(reqBO.getEcDealFlag());
            afOrder.setEcPushTime(reqBO.getEcPushTime());
        }
        DycProOrderDealAfOrderMsgApiRspBO rspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        rspBO.setConsumeFlag(consume);
        rspBO.setServType(afOrder.getServType());
        rspBO.setEcDealFlag(afOrder.getEcDealFlag());
        rspBO.setMsgAfOrderItemList(afOrder.getReturnInfoList().stream().map(r -> {
            DycProOrderDealAfOrderMsgAfOrderItemApiBO item = new DycProOrderDealAfOrderMsgAfOrderItemApiBO();
            item.setSkuId(r.getSkuId());
            item.setReturnCount(r.getReturnCount());
            return item;
        }).collect(Collectors.toList()));
        rspBO.setCancelAllAccountList(new ArrayList<>());
        return rspBO;
    }

    private DycProOrderDealAfOrderMsgApiRspBO fail(String desc) {
        DycProOrderDealAfOrderMsgApiRspBO rspBO = new DycProOrderDealAfOrderMsgApiRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
