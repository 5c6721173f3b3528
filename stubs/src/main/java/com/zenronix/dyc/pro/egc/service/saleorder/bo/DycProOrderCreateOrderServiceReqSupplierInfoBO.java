// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqSupplierInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderCreateOrderServiceReqSupplierInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long supplierId;
    private String supplierCode;
    private String supplierName;
    private String supOrgPath;
    private String supRelaName;
    private String supRelaMobile;
    private String contactEmail;
}
