// Stand-in for the maker's MQ producer (outside code, not available here): keeps each message sent, by topic.
package com.ohaotian.plugin.mq.proxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ProxyMessageProducer {

    private final Map<String, List<ProxyMessage>> sent = new ConcurrentHashMap<>();

    public void send(ProxyMessage message) {
        if (message.getTopic() == null || message.getTopic().isEmpty()) {
            throw new IllegalArgumentException("消息主题不能为空");
        }
        sent.computeIfAbsent(message.getTopic(), k -> new CopyOnWriteArrayList<>()).add(message);
    }

    public List<ProxyMessage> getSent(String topic) {
        return sent.getOrDefault(topic, new ArrayList<>());
    }
}
