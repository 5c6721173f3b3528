/*
 * Generic reply of the external interface: a result code and message, a boxed success flag that
 * can be null, and an untyped result object that the caller must cast.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 对外接口出参
 */
@Data
public class DycProSaasOrderQueryRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果描述
     */
    private String resultMessage;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果数据
     */
    private Object result;
}
