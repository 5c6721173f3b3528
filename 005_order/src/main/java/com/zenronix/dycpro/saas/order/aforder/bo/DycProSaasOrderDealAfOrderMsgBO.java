/*
 * Body of an e-commerce after-sale message: the external after-sale service order number and the
 * e-commerce processing state as an Integer code.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商售后消息 消息报文单元
 */
@Data
public class DycProSaasOrderDealAfOrderMsgBO implements Serializable {

    private static final long serialVersionUID = 5963185646400602034L;

    /**
     * 外部售后服务单号
     */
    private String serviceId;

    /**
     * 电商处理状态
     */
    private Integer state;
}
