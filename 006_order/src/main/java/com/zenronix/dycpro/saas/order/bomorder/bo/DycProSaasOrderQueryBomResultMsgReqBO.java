/*
 * Wraps one BOM result message: the result payload plus a site flag, a message id and a trace id.
 * Unlike the other envelopes, it carries no message time.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * BOM单结果消息入参（消息体 result 为 BOM单结果）
 */
@Data
public class DycProSaasOrderQueryBomResultMsgReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BOM单结果
     */
    private DycProSaasOrderQueryBomResultMsgBO result;
    /**
     * 网点标识
     */
    private String hsn;
    /**
     * 消息ID
     */
    private String mqMsgId;
    /**
     * 链路ID
     */
    private String traceId;
}
