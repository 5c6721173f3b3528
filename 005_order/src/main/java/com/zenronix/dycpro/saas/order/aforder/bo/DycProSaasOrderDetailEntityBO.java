package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * <pre>
 * 描述：售后消息 售后主表 detail 实体类
 * </pre>
 *
 */
@Data
public class DycProSaasOrderDetailEntityBO implements Serializable {


    /**
     * skuNum is a String, so callers must parse it before doing any quantity arithmetic.
     */
    private static final long serialVersionUID = 8800804853586109576L;
    /**
     * 商品skuId
     */
    private String skuId;
    /**
     * 商品数量
     */
    private String skuNum;

}
