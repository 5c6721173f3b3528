// Stand-in for the commodity service's SKU record (also what its store keeps) (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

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
}
