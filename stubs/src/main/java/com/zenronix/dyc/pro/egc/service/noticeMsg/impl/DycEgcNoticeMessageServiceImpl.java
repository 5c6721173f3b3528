// Stand-in for the order service's notice API (outside code, not available here): reads after-sale orders of DycProOrderStore and keeps each notice sent.
package com.zenronix.dyc.pro.egc.service.noticeMsg.impl;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcNoticeMessageService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycSaleAfServNoByIdRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycEgcNoticeMessageServiceImpl implements DycEgcNoticeMessageService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycSaleAfServNoByIdRspBO findSaleAfServNoById(DycSaleAfServNoByIdReqBO reqBO) {
        DycSaleAfServNoByIdRspBO rspBO = new DycSaleAfServNoByIdRspBO();
        DycProOrderStore.AfOrder afOrder = store.getAfOrder(reqBO.getAfOrderId());
        DycProOrderStore.SaleOrder saleOrder = afOrder == null ? null : store.getSaleOrder(afOrder.getSaleOrderId());
        if (saleOrder == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("售后单[" + reqBO.getAfOrderId() + "]不存在");
            return rspBO;
        }
        BeanUtils.copyProperties(afOrder, rspBO);
        rspBO.setSaleOrderNo(saleOrder.getSaleOrderNo());
        return rspBO;
    }

    @Override
    public DycProBaseApiRspBO noticeMessage(DycEgcNoticeMessageReqBO reqBO) {
        DycProBaseApiRspBO rspBO = new DycProBaseApiRspBO();
        if (reqBO.getTaskCode() == null || reqBO.getDycEgcNoticeMessageReceiveReqBOS() == null || reqBO.getDycEgcNoticeMessageReceiveReqBOS().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("通知编码和接收人不能为空");
            return rspBO;
        }
        store.getNotices().add(reqBO);
        return rspBO;
    }
}
