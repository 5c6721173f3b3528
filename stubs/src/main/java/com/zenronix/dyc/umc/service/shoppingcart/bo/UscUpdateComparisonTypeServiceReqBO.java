// Stand-in for the user center's cart comparison-type update request (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 更新购物车比选类型入参
 */
@Data
public class UscUpdateComparisonTypeServiceReqBO implements Serializable {

    private static final long serialVersionUID = 8936409758628855517L;

    /**
     * 购物车ID
     */
    private Long spId;

    /**
     * 比选单号
     */
    private String comparisonGoodsNo;

    /**
     * 比选类型
     */
    private Integer comparisonType;
}
