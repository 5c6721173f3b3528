// Stand-in for the commodity service's fast-create settings (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommFastCreateSkuInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String picUrl;

    private BigDecimal minQuantity;

    private Integer onShelveWay;

    private DycProCommSkuAfterSaleInfoBO skuAfterSaleInfo;
}
