/*
 * Holds one order's id, numeric order type, hsn and supplier id as a serializable value; Lombok's
 * equals and hashCode compare only these four fields.
 */
package com.zenronix.dycpro.saas.order.signOrder.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasGetOrderReceiptDataBO implements Serializable {
    private static final long serialVersionUID = -770827386346560219L;

    // 订单ID
    private String orderId;

    // 订单类型
    private int orderType;

    // 网点标识
    private String hsn;

    // 供应商ID
    private String supplierId;

}
