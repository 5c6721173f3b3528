// Stand-in for the order service's BOM-order API: data object DycProBomGoodsItemBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProBomGoodsItemBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuId;
    private String sku;
    private String supplierId;
    private String purchaseCount;
    private List<Long> bomResultDetailIds;
    private List<DycProBomOrderLadderPriceBO> ladderPrices;
    private String unitDigit;
}
