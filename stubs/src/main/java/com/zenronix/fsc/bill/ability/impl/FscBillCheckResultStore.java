// Stand-in for the finance center's check-import results, by acceptance order (outside code, not available here).
package com.zenronix.fsc.bill.ability.impl;

import com.zenronix.fsc.bill.ability.bo.FscCheckResultBO;
import com.alibaba.fastjson.JSON;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;
import org.springframework.util.StreamUtils;

import javax.annotation.PostConstruct;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 结算核对结果替身数据：按验收单ID保存的核对导入结果（启动时载入 fsc/check-results.json，测试再放入更多）。
 */
@Component
public class FscBillCheckResultStore {

    private final Map<Long, FscCheckResultBO> results = new ConcurrentHashMap<>();

    @PostConstruct
    public void loadSeed() throws IOException {
        String seed = StreamUtils.copyToString(new ClassPathResource("fsc/check-results.json").getInputStream(), StandardCharsets.UTF_8);
        JSON.parseArray(seed, FscCheckResultBO.class).forEach(this::putResult);
    }

    /** 放入验收单的核对结果（测试用） */
    public void putResult(FscCheckResultBO result) {
        results.put(result.getAcceptOrderId(), result);
    }

    public FscCheckResultBO getResult(Long acceptOrderId) {
        return acceptOrderId == null ? null : results.get(acceptOrderId);
    }
}
