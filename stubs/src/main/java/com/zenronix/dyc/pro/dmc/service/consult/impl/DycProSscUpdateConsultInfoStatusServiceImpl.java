// Stand-in for the consultation service's status update (outside code, not available here): sets a held consultation's status.
package com.zenronix.dyc.pro.dmc.service.consult.impl;

import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscUpdateConsultInfoStatusService;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscUpdateConsultInfoStatusRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscUpdateConsultInfoStatusServiceImpl implements DycProSscUpdateConsultInfoStatusService {

    @Autowired
    private DycProSscStore store;

    @Override
    public DycProSscUpdateConsultInfoStatusRspBO updateConsultStatus(DycProSscUpdateConsultInfoStatusReqBO reqBO) {
        DycProSscUpdateConsultInfoStatusRspBO rspBO = new DycProSscUpdateConsultInfoStatusRspBO();
        if (store.getConsult(reqBO.getConsultId()) == null || reqBO.getConsultStatus() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协商单不存在或状态为空");
            return rspBO;
        }
        store.putConsultStatus(reqBO.getConsultId(), reqBO.getConsultStatus());
        return rspBO;
    }
}
