// Stand-in for the user center's shopping-cart API: data object UmcAddShoppingCartBo (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UmcAddShoppingCartBo implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long spId;

    private Long skuId;
}
