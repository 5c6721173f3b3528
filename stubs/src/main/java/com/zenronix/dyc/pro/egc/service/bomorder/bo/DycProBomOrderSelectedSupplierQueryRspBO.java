// Stand-in for the order service's BOM-order API: data object DycProBomOrderSelectedSupplierQueryRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderSelectedSupplierQueryRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String code;
    private String message;
    private String orderId;
    private String orderNo;
    private String saleOrderNo;
    private String saleOrderId;
}
