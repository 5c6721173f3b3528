// Stand-in for the maker's search-index SKU mapping (outside code, not available here): the indexed SKU fields.
package com.zenronix.dyc.pro.base.bo.esmapping;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class DycProEsIndexMappingSkuBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String skuCode;

    private String skuName;

    private String skuStatus;

    private String skuSource;

    private String brandName;

    private Long supplierId;

    private String supplierName;

    private String materialName;

    private BigDecimal salePrice;

    private Long upcId;

    private String eanCode;

    private Long agrId;

    private Long agrItemId;

    private Date onShelveTime;
}
