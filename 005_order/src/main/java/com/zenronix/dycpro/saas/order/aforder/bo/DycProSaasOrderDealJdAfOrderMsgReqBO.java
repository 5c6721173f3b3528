/*
 * Same envelope as the other after-sale message request, with message id, trace id and raw time
 * string, but its body is a DycProSaasOrderDealJdAfOrderMsgBO.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 京东售后消息处理入参
 */
@Data
public class DycProSaasOrderDealJdAfOrderMsgReqBO implements Serializable {

    private static final long serialVersionUID = 396226869858494292L;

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
    private DycProSaasOrderDealJdAfOrderMsgBO result;
}
