// Stand-in for the user center's shopping-cart remove API (outside code, not available here): removes the lines from UmcShoppingCartStore.
package com.zenronix.dyc.umc.service.shoppingcart.impl;

import com.zenronix.dyc.umc.service.shoppingcart.UmcRemoveShoppingCartService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcAddShoppingCartBo;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartReqBo;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UmcRemoveShoppingCartRspBo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UmcRemoveShoppingCartServiceImpl implements UmcRemoveShoppingCartService {

    @Autowired
    private UmcShoppingCartStore store;

    /** 每一行都须在车里，否则失败且不移出 */
    @Override
    public UmcRemoveShoppingCartRspBo removeShoppingCart(UmcRemoveShoppingCartReqBo reqBO) {
        UmcRemoveShoppingCartRspBo rspBo = new UmcRemoveShoppingCartRspBo();
        if (reqBO.getGoodsInfoList() == null || reqBO.getGoodsInfoList().isEmpty()
                || reqBO.getGoodsInfoList().stream().anyMatch(g -> store.getLine(g.getSpId()) == null)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("购物车中没有要移出的商品");
            return rspBo;
        }
        for (UmcAddShoppingCartBo goods : reqBO.getGoodsInfoList()) {
            store.removeLine(goods.getSpId());
        }
        return rspBo;
    }
}
