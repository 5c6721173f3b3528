/*
 * Carries a business code and message returned by a BOM reorder call.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderBomReOrderRspBO implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 错误码
     */
    private String busiCode;
    /**
     * 返回信息
     */
    private String busiMsg;
}
