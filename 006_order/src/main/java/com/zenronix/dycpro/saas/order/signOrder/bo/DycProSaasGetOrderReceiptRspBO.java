/*
 * Reply to an order-receipt query, built on the inherited API response fields. It is created
 * either empty or from a code and a description.
 */
package com.zenronix.dycpro.saas.order.signOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * 查询订单签收单信息出参
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DycProSaasGetOrderReceiptRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    /**
     * Sets only the resp code and the description.
     */
    public DycProSaasGetOrderReceiptRspBO(String respCode, String respDesc) {
        setRespCode(respCode);
        setRespDesc(respDesc);
    }
}
