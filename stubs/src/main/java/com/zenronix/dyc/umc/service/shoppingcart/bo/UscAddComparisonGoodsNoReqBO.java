// Stand-in for the user center's cart comparison-number save request (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 保存购物车比选单号入参
 */
@Data
public class UscAddComparisonGoodsNoReqBO implements Serializable {

    private static final long serialVersionUID = 5419808624603400082L;

    /**
     * 会员ID
     */
    private String memberId;

    /**
     * 购物车比选单号
     */
    private List<UscSpIdComparisonNoBO> uscSpIdComparisonNoBOs;
}
