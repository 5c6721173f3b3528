// Stand-in for the user center's cart comparison-type update response (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 更新购物车比选类型出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UscUpdateComparisonTypeServiceRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 8491167469029871899L;
}
