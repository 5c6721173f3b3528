// Stand-in for the order service's stock-hold time limit API (outside code, not available here): the limits DycProOrderStore holds.
package com.zenronix.dyc.pro.egc.service.order.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.order.api.DycProOrderQueryConfEffectiveListApiService;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderConfEffectiveBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEffectiveListApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.stream.Collectors;

@Service
public class DycProOrderQueryConfEffectiveListApiServiceImpl implements DycProOrderQueryConfEffectiveListApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQueryConfEffectiveListApiRspBO queryConfEffectiveList(DycProOrderQueryConfEffectiveListApiReqBO reqBO) {
        DycProOrderQueryConfEffectiveListApiRspBO rspBO = new DycProOrderQueryConfEffectiveListApiRspBO();
        if (reqBO.getEffectiveCode() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("时效编码不能为空");
            return rspBO;
        }
        rspBO.setConfEffectiveList(store.getConfEffective().entrySet().stream().map(e -> {
            DycProOrderConfEffectiveBO bo = new DycProOrderConfEffectiveBO();
            bo.setSupplierNo(e.getKey());
            bo.setAging(e.getValue());
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }
}
