// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProBomOrderDetailBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProBomOrderLadderPriceBO> ladderPriceList;
    private String manageCatalogId;
    private String supplierId;
    private Integer orderQuantity;
    private String purchaseFee;
    private String subTotal;
    private String extSkuId;
    private String description;
    private List<DycProSkuStepPriceBO> stepPriceList;
    private String skuId;
    private Long bomResultDetailId;
    private String productCode;
    private String lineNum;
    private String matchStatus;
    private String matchStatusStr;
    private Integer incrQuantity;
    private String isSatisfyName;
    private String matchResultName;
    private Integer miniQuantity;
    private String origFactoryBrand;
    private String origModel;
    private String origPackageType;
    private Integer origPurchaseNum;
    private String origSpecs;
    private String productApplyLevel;
    private String productFactoryBrand;
    private String productLeadDays;
    private String productModelId;
    private String productName;
    private String productPackageType;
    private String productStatusName;
    private Integer quotedQuantity;
    private String remark;
    private String skuCode;
    private String skuName;
    private String oldPurchaseFee;
    private String productStatusCode;
}
