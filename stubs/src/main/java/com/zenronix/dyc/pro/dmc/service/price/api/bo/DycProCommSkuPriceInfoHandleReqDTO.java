// Stand-in for the commodity service's price API: data object DycProCommSkuPriceInfoHandleReqDTO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.price.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommSkuPriceInfoHandleReqDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer priceRuleType;
    private String tradeMode;
    private Long manageCatalogId;
    private String manageCatalogPath;
    private Long supplierId;
    private List<DycProCommSkuPriceInfoReqDTO> dycProCommSkuPriceInfoDTOs;
}
