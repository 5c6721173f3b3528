// Stand-in for the user center's shopping-cart API: interface UmcRemoveShoppingCartService (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart;

import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartReqBo;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartRspBo;

public interface UmcRemoveShoppingCartService {
    UmcRemoveShoppingCartRspBo removeShoppingCart(UmcRemoveShoppingCartReqBo reqBO);
}
