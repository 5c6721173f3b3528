// Stand-in for the order service's BOM-order API: data object DycProBomOrderUpdateBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.UocOrderSpuSnapshotBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProBomOrderUpdateBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuMainPicUrl;
    private UocOrderSpuSnapshotBO spuSnapshot;
    private Long orderId;
    private Long saleOrderId;
    private Long bomResultDetailId;
    private String skuId;
    private String skuName;
    private String sku;
    private String commodityId;
    private String supplierId;
    private Integer skuSource;
    private String skuCode;
    private String unitName;
    private String tax;
    private String purTaxCode;
    private BigDecimal purTaxRate;
    private String skuMaterialCode;
    private String skuMaterialName;
    private String skuBrandName;
    private String factoryBrand;
    private String leadDays;
    private String modelId;
    private String model;
}
