// Stand-in for the order service's evaluation settings API (outside code, not available here): the settings DycProOrderStore holds.
package com.zenronix.dyc.pro.egc.service.order.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.order.api.DycProOrderQueryConfEvaluateListApiService;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderConfEvaluateApiBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.stream.Collectors;

@Service
public class DycProOrderQueryConfEvaluateListApiServiceImpl implements DycProOrderQueryConfEvaluateListApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQueryConfEvaluateListApiRspBO queryConfEvaluateList(DycProOrderQueryConfEvaluateListApiReqBO reqBO) {
        DycProOrderQueryConfEvaluateListApiRspBO rspBO = new DycProOrderQueryConfEvaluateListApiRspBO();
        rspBO.setConfEvaluateList(store.getConfEvaluate().entrySet().stream().map(e -> {
            DycProOrderConfEvaluateApiBO bo = new DycProOrderConfEvaluateApiBO();
            bo.setApplicationUnitNo(e.getKey());
            bo.setSystemAutomaticPraise(e.getValue()[0].intValue());
            bo.setEvaluationDeadline(e.getValue()[1]);
            return bo;
        }).collect(Collectors.toList()));
        return rspBO;
    }
}
