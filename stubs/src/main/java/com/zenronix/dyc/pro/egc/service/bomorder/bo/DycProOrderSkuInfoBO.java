// Stand-in for the order service's BOM-order API: data object DycProOrderSkuInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderSkuInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String extSkuId;
    private String skuId;
    private String skuName;
    private Long supplierId;
    private String supplierName;
}
