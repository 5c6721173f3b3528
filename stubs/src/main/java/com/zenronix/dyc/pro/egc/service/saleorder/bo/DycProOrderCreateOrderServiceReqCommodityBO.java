// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqCommodityBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProOrderCreateOrderServiceReqCommodityBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal purchaseCount;
    private BigDecimal purchasePrice;
    private BigDecimal salePrice;
    private Integer skuSource;
    private String unitDigit;
    private String skuMainPicUrl;
    private UocOrderSpuSnapshotBO spuSnapshot;
    private String skuId;
    private String skuCode;
    private String commodityName;
    private String unitName;
    private String tax;
    private String supplierId;
    private String skuExtSkuId;
    private String skuName;
    private String commodityId;
    private String modelId;
    private String model;
    private String factoryBrand;
    private String leadDays;
    private String purTaxCode;
    private BigDecimal purTaxRate;
    private String skuMaterialCode;
    private String skuMaterialName;
    private String skuBrandName;
}
