// Stand-in for the consultation service's chosen-quotes submit (outside code, not available here): keeps the choice for a held consultation.
package com.zenronix.dyc.pro.dmc.service.consult.impl;

import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscSubmitChosenInfoService;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscSubmitChosenInfoServiceImpl implements DycProSscSubmitChosenInfoService {

    @Autowired
    private DycProSscStore store;

    @Override
    public DycProSscSubmitChosenInfoRspBO submitChosenInfo(DycProSscSubmitChosenInfoReqBO reqBO) {
        DycProSscSubmitChosenInfoRspBO rspBO = new DycProSscSubmitChosenInfoRspBO();
        if (store.getConsult(reqBO.getConsultId()) == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协商单不存在");
            return rspBO;
        }
        store.putChosenInfo(reqBO);
        return rspBO;
    }
}
