// Stand-in for the agreement service's data (outside code, not available here): agreements (main info, items and their agreed quantities), their changes, confirmations and audit rows.
package com.zenronix.dyc.pro.dmc.service.agreement.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.dmc.service.agrchng.bo.DycProAgrChngMainBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrMainApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDealConfirmReqBO;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

@Component
public class DycProAgrStore {

    /** agrObjPrimaryId -> agrId; the seed file agr/agreements.json (main info and items of each agreement) is loaded at start, tests put in more. */
    private final Map<Long, Long> agreements = new ConcurrentHashMap<>();

    /** chngApplyId -> the saved change. */
    private final Map<Long, DycProAgrChngMainBO> changes = new ConcurrentHashMap<>();

    private final List<DycProAgrDealConfirmReqBO> confirms = new CopyOnWriteArrayList<>();

    /** Changes and confirmations sent into approval, newest last. */
    private final List<DycProAgrChngMainBO> audits = new CopyOnWriteArrayList<>();

    public DycProAgrStore() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("agr/agreements.json").getInputStream(), StandardCharsets.UTF_8);
        for (JSONObject agr : JSON.parseArray(seed, JSONObject.class)) {
            putAgrInfo(agr.toJavaObject(DycProAgrMainApiBO.class));
            for (JSONObject item : agr.getJSONArray("items").toJavaList(JSONObject.class)) {
                DycProAgrItemApiBO agrItem = item.toJavaObject(DycProAgrItemApiBO.class);
                agrItem.setAgrId(agr.getLong("agrId"));
                putAgrItem(agrItem);
                itemNumbers.put(agrItem.getAgrItemId(), item.getBigDecimal("buyNumber"));
            }
        }
    }

    public void putAgreement(Long agrObjPrimaryId, Long agrId) {
        agreements.put(agrObjPrimaryId, agrId);
    }

    public Long getAgrId(Long agrObjPrimaryId) {
        return agrObjPrimaryId == null ? null : agreements.get(agrObjPrimaryId);
    }

    public void putChange(DycProAgrChngMainBO change) {
        changes.put(change.getChngApplyId(), change);
    }

    public DycProAgrChngMainBO getChange(Long chngApplyId) {
        return chngApplyId == null ? null : changes.get(chngApplyId);
    }

    public void addConfirm(DycProAgrDealConfirmReqBO confirm) {
        confirms.add(confirm);
    }

    public List<DycProAgrDealConfirmReqBO> getConfirms() {
        return confirms;
    }

    public void addAudit(DycProAgrChngMainBO audit) {
        audits.add(audit);
    }

    public List<DycProAgrChngMainBO> getAudits() {
        return audits;
    }

    /** agrId -> the agreement's main info (for the detail query); put in by the test or try. */
    private final Map<Long, DycProAgrMainApiBO> agrInfos = new ConcurrentHashMap<>();

    /** agrItemId -> agreement item; put in by the test or try. */
    private final Map<Long, DycProAgrItemApiBO> agrItems = new ConcurrentHashMap<>();

    public void putAgrInfo(DycProAgrMainApiBO agrInfo) {
        agrInfos.put(agrInfo.getAgrId(), agrInfo);
        putAgreement(agrInfo.getAgrObjPrimaryId(), agrInfo.getAgrId());
    }

    public DycProAgrMainApiBO getAgrInfo(Long agrId) {
        return agrId == null ? null : agrInfos.get(agrId);
    }

    public void putAgrItem(DycProAgrItemApiBO agrItem) {
        agrItems.put(agrItem.getAgrItemId(), agrItem);
    }

    public DycProAgrItemApiBO getAgrItem(Long agrItemId) {
        return agrItemId == null ? null : agrItems.get(agrItemId);
    }

    public List<DycProAgrItemApiBO> getAgrItems(Long agrId) {
        return agrItems.values().stream().filter(i -> agrId.equals(i.getAgrId())).collect(Collectors.toList());
    }

    /** agrItemId -> 协议数量（种子里的 buyNumber）；极速铺货据此给新单品放库存 */
    private final Map<Long, BigDecimal> itemNumbers = new ConcurrentHashMap<>();

    public BigDecimal getItemNumber(Long agrItemId) {
        return agrItemId == null ? null : itemNumbers.get(agrItemId);
    }
}
