// Stand-in for the user center's cart line comparison number (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 购物车比选单号
 */
@Data
public class UscSpIdComparisonNoBO implements Serializable {

    private static final long serialVersionUID = 6450301400567737623L;

    /**
     * 购物车ID
     */
    private Long spId;

    /**
     * 比选单号
     */
    private String comparisonGoodsNo;
}
