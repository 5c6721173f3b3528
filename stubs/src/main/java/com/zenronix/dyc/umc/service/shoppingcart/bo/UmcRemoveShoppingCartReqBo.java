// Stand-in for the user center's shopping-cart API: data object UmcRemoveShoppingCartReqBo (outside code, not available here).
package com.zenronix.dyc.umc.service.shoppingcart.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class UmcRemoveShoppingCartReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long userId;
    private List<UmcAddShoppingCartBo> goodsInfoList;
}
