// Stand-in for the consultation service's data (outside code, not available here): consultations, their status and chosen quotes, supply applications.
package com.zenronix.dyc.pro.dmc.service.consult.impl;

import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitChosenInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.consult.bo.DycProSscSubmitConsultReqBO;
import com.zenronix.dyc.pro.dmc.service.supplyapply.bo.DycProSscSubmitSupplyApplyReqBO;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@Component
public class DycProSscStore {

    private final Map<Long, DycProSscSubmitConsultReqBO> consults = new ConcurrentHashMap<>();

    private final Map<Long, Integer> consultStatus = new ConcurrentHashMap<>();

    private final Map<Long, DycProSscSubmitChosenInfoReqBO> chosenInfos = new ConcurrentHashMap<>();

    private final Map<Long, DycProSscSubmitSupplyApplyReqBO> supplyApplies = new ConcurrentHashMap<>();

    public void putConsult(Long consultId, DycProSscSubmitConsultReqBO consult) {
        consults.put(consultId, consult);
    }

    public DycProSscSubmitConsultReqBO getConsult(Long consultId) {
        return consultId == null ? null : consults.get(consultId);
    }

    public void putConsultStatus(Long consultId, Integer status) {
        consultStatus.put(consultId, status);
    }

    public Integer getConsultStatus(Long consultId) {
        return consultStatus.get(consultId);
    }

    public void putChosenInfo(DycProSscSubmitChosenInfoReqBO chosenInfo) {
        chosenInfos.put(chosenInfo.getConsultId(), chosenInfo);
    }

    public DycProSscSubmitChosenInfoReqBO getChosenInfo(Long consultId) {
        return chosenInfos.get(consultId);
    }

    public void putSupplyApply(Long supplyApplyId, DycProSscSubmitSupplyApplyReqBO supplyApply) {
        supplyApplies.put(supplyApplyId, supplyApply);
    }

    public DycProSscSubmitSupplyApplyReqBO getSupplyApply(Long supplyApplyId) {
        return supplyApplies.get(supplyApplyId);
    }
}
