// Stand-in for the maker's message-pool "before" registration request (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.msgPool;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseMsgPoolBeforeServiceReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 消息ID */
    private String mqMsgId;

    /** 链路ID */
    private String traceId;

    /** 业务中心编码 */
    private String busiCenterCode;

    /** 消息池服务地址 */
    private String url;
}
