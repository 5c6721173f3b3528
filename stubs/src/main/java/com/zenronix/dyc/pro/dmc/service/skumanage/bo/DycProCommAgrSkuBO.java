// Stand-in for the commodity service's agreement SKU (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommAgrSkuBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String skuName;

    private Integer onShelveWay;

    private DycProCommAgrMainBO agrInfo;

    private DycProCommSkuPriceInfoBO skuPrice;

    private List<DycProCommSkuPicInfoBO> skuPicList;

    private DycProCommSkuAfterSaleInfoBO skuAfterSaleInfo;
}
