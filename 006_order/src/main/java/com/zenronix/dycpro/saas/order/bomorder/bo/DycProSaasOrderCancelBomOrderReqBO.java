/*
 * Cancels a BOM order by id. The cancel type and reason are strings, and the acting user is given
 * by id and name.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * BOM单取消入参
 */
@Data
public class DycProSaasOrderCancelBomOrderReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BOM单ID
     */
    private String bomOrderId;
    /**
     * 取消类型
     */
    private String cancelFlag;
    /**
     * 取消原因
     */
    private String cancelReason;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 用户ID
     */
    private Long userId;
}
