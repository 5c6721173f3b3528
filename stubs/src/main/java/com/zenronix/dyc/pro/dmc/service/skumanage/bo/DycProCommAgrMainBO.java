// Stand-in for the commodity service's agreement main info on a SKU (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommAgrMainBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrId;

    private Long agrObjPrimaryId;

    private String agrCode;

    private String agrName;

    private Long supplierId;

    private String supplierName;
}
