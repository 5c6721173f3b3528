// Stand-in for the consultation service's submit (outside code, not available here): keeps the consultation, hands out its id.
package com.zenronix.dyc.pro.dmc.service.consult.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.consult.api.DycProSscSubmitConsultService;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSscSubmitConsultServiceImpl implements DycProSscSubmitConsultService {

    @Autowired
    private DycProSscStore store;

    @Override
    public DycProSscSubmitConsultRspBO submitConsult(DycProSscSubmitConsultReqBO reqBO) {
        DycProSscSubmitConsultRspBO rspBO = new DycProSscSubmitConsultRspBO();
        if (reqBO.getConsultType() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协商单类型不能为空");
            return rspBO;
        }
        Long consultId = Sequence.getInstance().nextId();
        store.putConsult(consultId, reqBO);
        rspBO.setConsultId(consultId);
        return rspBO;
    }
}
