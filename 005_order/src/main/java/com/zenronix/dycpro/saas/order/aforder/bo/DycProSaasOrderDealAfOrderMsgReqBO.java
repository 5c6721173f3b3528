/*
 * Envelope of an e-commerce after-sale message: message id, trace id, the message time kept as a
 * raw string, and the body as a DycProSaasOrderDealAfOrderMsgBO.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商售后消息处理入参
 */
@Data
public class DycProSaasOrderDealAfOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 1915725873822170754L;

    /**
     * 消息ID
     */
    private String mqMsgId;

    /**
     * 链路ID
     */
    private String traceId;

    /**
     * 消息时间
     */
    private String time;

    /**
     * 消息体
     */
    private DycProSaasOrderDealAfOrderMsgBO result;
}
