// Stand-in for the order service's purchase-demand API: data object DycProPurOrderSimpleGoodsBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class DycProPurOrderSimpleGoodsBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String skuId;
    private List<DycProBomOrderLadderPriceBO> ladderPriceList;
    private BigDecimal purchaseCount;
    private String supplierId;
    private String catalogId;
    private String extSkuId;
    private BigDecimal purchaseFee;
    private BigDecimal incrQuantity;
    private BigDecimal miniQuantity;
    private Long resultDetailId;
}
