// Stand-in for the agreement service's agreement item (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrItemApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrItemId;

    private Long agrId;

    private Integer initCommFlag;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private String materialClassifyName;

    private Long manageCatalogId;

    private String brandName;

    private String measureName;

    private BigDecimal salePrice;

    private BigDecimal supplyPrice;

    private BigDecimal taxRate;

    private Integer supplyCycle;
}
