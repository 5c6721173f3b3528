// Stand-in for the maker's e-commerce supplier gateway pre-order submit SKU line (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商预订单商品
 */
@Data
public class DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO implements Serializable {

    private static final long serialVersionUID = 5468647545701666067L;

    /**
     * 电商单品ID
     */
    private String skuId;

    /**
     * 数量
     */
    private Integer num;

    /**
     * 单价
     */
    private Double price;

    /**
     * 是否需要附件
     */
    private Boolean bNeedAnnex;

    /**
     * 是否需要赠品
     */
    private Boolean bNeedGift;
}
