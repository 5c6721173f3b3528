// Stand-in for the maker's message-pool client (outside code, not available here): records each message's before/after registration by mqMsgId.
package com.zenronix.dyc.pro.base.utils.msgPool;

import com.alibaba.fastjson.JSON;
import lombok.Data;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DycProBaseMsgPoolUtil {

    /** 消息池记录：消息处理前登记与处理后回写 */
    @Data
    public static class Record {
        private DycProBaseMsgPoolBeforeServiceReqBO before;
        private DycProBaseMsgPoolAfterServiceReqBO after;
    }

    private static final Logger log = LoggerFactory.getLogger(DycProBaseMsgPoolUtil.class);

    private static final Map<String, Record> RECORDS = new ConcurrentHashMap<>();

    private DycProBaseMsgPoolUtil() {
    }

    public static void spoolBeforeService(DycProBaseMsgPoolBeforeServiceReqBO reqBO) {
        if (reqBO.getMqMsgId() == null) {
            throw new IllegalArgumentException("消息池登记失败：消息ID为空");
        }
        RECORDS.computeIfAbsent(reqBO.getMqMsgId(), k -> new Record()).setBefore(reqBO);
        log.info("消息池前置登记: {}", JSON.toJSONString(reqBO));
    }

    public static void spoolAfterService(DycProBaseMsgPoolAfterServiceReqBO reqBO) {
        if (reqBO.getMqMsgId() == null) {
            throw new IllegalArgumentException("消息池回写失败：消息ID为空");
        }
        RECORDS.computeIfAbsent(reqBO.getMqMsgId(), k -> new Record()).setAfter(reqBO);
        log.info("消息池后置回写: {}", JSON.toJSONString(reqBO));
    }

    /** 消息的登记记录，未登记时为空 */
    public static Record getRecord(String mqMsgId) {
        return RECORDS.get(mqMsgId);
    }
}
