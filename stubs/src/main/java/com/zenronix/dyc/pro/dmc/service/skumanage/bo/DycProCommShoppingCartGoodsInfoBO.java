// Stand-in for the commodity service's SKU record (also what its store keeps) (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.util.List;
import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommShoppingCartGoodsInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String skuName;

    private Long spuId;

    private String key;

    private String extSkuId;

    private Integer skuStatus;

    private Integer bansFlag;

    private Integer skuSource;

    private Long agrId;

    private Long agrItemId;

    private Long supplierId;

    private String supplierName;

    private DycProCommSkuDetailsInfoBO skuDetailsInfo;

    private String skuCode;

    private String saleMeasureName;

    private BigDecimal rate;

    private String taxCode;

    private BigDecimal taxRate;

    private Long materialId;

    private String materialCode;

    private String materialName;

    private Long materialClassifyId;

    private String materialClassifyName;

    private Long manageCatalogId;

    private String brandName;

    private String model;

    private String spec;

    private String eanCode;

    private Long upcId;

    private Long spId;

    private String domesticLeadName;

    private Long saleMeasureId;

    private BigDecimal saleMeasureRate;

    private Long settleMeasureId;

    private String settleMeasureName;

    private Integer decimalLimit;

    private Integer tradeMode;

    private Integer skuState;

    private Integer availableSale;

    private Integer areaLimit;

    private Integer stockStateId;

    private BigDecimal num;

    private DycProCommSkuPicInfoBO picInfo;

    private DycProCommSkuStockInfoBO stockInfo;

    private DycProCommSkuPriceInfoBO priceInfo;

    private DycProCommSkuAfterSaleInfoBO skuAfterSaleInfo;

    private DycProCommSpuComponentInfoBO spuComponentInfo;

    private DycProCommSkuComponentsBO commSkuComponentsInfo;

    private List<DycProCommSkuFileInfoBO> skuFileInfoList;

    private List<DycProCommSkuStepPriceBO> dycProCommSkuStepPriceInfo;
}
