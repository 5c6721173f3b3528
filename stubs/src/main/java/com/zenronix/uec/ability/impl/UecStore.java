// Stand-in for the evaluation center's data (outside code, not available here): templates (seed uec/templates.json), evaluations and audit orders created.
package com.zenronix.uec.ability.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.uec.ability.bo.UecAuditOrderCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityRspBO;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

@Component
public class UecStore {

    /** "sysCode:typeCode" -> template details of that kind. */
    private final Map<String, List<UecTemplateDetailQryAbilityRspBO>> templates = new ConcurrentHashMap<>();

    private final Map<Long, UecEvaluateCreateAbilityReqBO> evaluations = new ConcurrentHashMap<>();

    private final Map<Long, UecAuditOrderCreateAbilityReqBO> auditOrders = new ConcurrentHashMap<>();

    /** 启动时载入评价模板 uec/templates.json（每条带 sysCode、typeCode），测试再放入更多 */
    @PostConstruct
    public void loadSeed() throws IOException {
        JSON.parseArray(StreamUtils.copyToString(new ClassPathResource("uec/templates.json").getInputStream(), StandardCharsets.UTF_8)).forEach(o -> {
            JSONObject template = (JSONObject) o;
            putTemplate(template.getString("sysCode"), template.getString("typeCode"), template.toJavaObject(UecTemplateDetailQryAbilityRspBO.class));
        });
    }

    public void putTemplate(String sysCode, String typeCode, UecTemplateDetailQryAbilityRspBO template) {
        templates.computeIfAbsent(sysCode + ":" + typeCode, k -> new CopyOnWriteArrayList<>()).add(template);
    }

    public List<UecTemplateDetailQryAbilityRspBO> templatesOf(String sysCode, String typeCode) {
        return templates.getOrDefault(sysCode + ":" + typeCode, Collections.emptyList());
    }

    public UecTemplateDetailQryAbilityRspBO template(Long modId) {
        return templates.values().stream().flatMap(List::stream)
                .filter(t -> Objects.equals(modId, t.getTemplateInfo().getModId())).findFirst().orElse(null);
    }

    public Long addEvaluation(UecEvaluateCreateAbilityReqBO reqBO) {
        Long evaId = Sequence.getInstance().nextId();
        evaluations.put(evaId, reqBO);
        return evaId;
    }

    public Map<Long, UecEvaluateCreateAbilityReqBO> getEvaluations() {
        return evaluations;
    }

    public Long addAuditOrder(UecAuditOrderCreateAbilityReqBO reqBO) {
        Long auditOrderId = Sequence.getInstance().nextId();
        auditOrders.put(auditOrderId, reqBO);
        return auditOrderId;
    }

    public Map<Long, UecAuditOrderCreateAbilityReqBO> getAuditOrders() {
        return auditOrders;
    }
}
