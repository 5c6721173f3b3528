// Stand-in for the maker's MQ message (outside code, not available here).
package com.ohaotian.plugin.mq.proxy;

import lombok.AllArgsConstructor;
import lombok.Data;

import java.io.Serializable;

@Data
@AllArgsConstructor
public class ProxyMessage implements Serializable {

    private static final long serialVersionUID = 1L;

    private String topic;

    private String tag;

    private String content;
}
