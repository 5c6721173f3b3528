// Stand-in for the user center's cart comparison-number save response (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 保存购物车比选单号出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UscAddComparisonGoodsNoRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 8394528484680548269L;
}
