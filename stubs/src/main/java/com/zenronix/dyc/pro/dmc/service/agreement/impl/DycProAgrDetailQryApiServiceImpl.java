// Stand-in for the agreement service's detail API (outside code, not available here): answers from the agreements its store holds.
package com.zenronix.dyc.pro.dmc.service.agreement.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrDetailQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrMainApiBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProAgrDetailQryApiServiceImpl implements DycProAgrDetailQryApiService {

    @Autowired
    private DycProAgrStore store;

    @Override
    public DycProAgrDetailQryApiRspBO qryAgrDetail(DycProAgrDetailQryApiReqBO reqBO) {
        DycProAgrDetailQryApiRspBO rspBO = new DycProAgrDetailQryApiRspBO();
        DycProAgrMainApiBO agrInfo = store.getAgrInfo(reqBO.getAgrId());
        if (agrInfo == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协议【" + reqBO.getAgrId() + "】不存在");
            return rspBO;
        }
        rspBO.setAgrInfo(JSON.parseObject(JSON.toJSONString(agrInfo), DycProAgrMainApiBO.class));
        return rspBO;
    }
}
