// Stand-in for the user center's shopping-cart API: data object UmcRemoveShoppingCartRspBo (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UmcRemoveShoppingCartRspBo extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
}
