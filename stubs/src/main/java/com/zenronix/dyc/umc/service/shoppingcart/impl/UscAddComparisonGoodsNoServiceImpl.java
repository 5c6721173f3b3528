// Stand-in for the user center's cart comparison-number save API (outside code, not available here): writes UmcShoppingCartStore.
package com.zenronix.dyc.umc.service.shoppingcart.impl;

import com.zenronix.dyc.umc.service.shoppingcart.UscAddComparisonGoodsNoService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscSpIdComparisonNoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class UscAddComparisonGoodsNoServiceImpl implements UscAddComparisonGoodsNoService {

    @Autowired
    private UmcShoppingCartStore store;

    @Override
    public synchronized UscAddComparisonGoodsNoRspBO addComparisonGoodsNo(UscAddComparisonGoodsNoReqBO reqBO) {
        UscAddComparisonGoodsNoRspBO rspBO = new UscAddComparisonGoodsNoRspBO();
        if (CollectionUtils.isEmpty(reqBO.getUscSpIdComparisonNoBOs())) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("购物车比选单号不能为空");
            return rspBO;
        }
        for (UscSpIdComparisonNoBO bo : reqBO.getUscSpIdComparisonNoBOs()) {
            UmcShoppingCartStore.CartLine line = store.getLine(bo.getSpId());
            if (line == null || !line.getMemberId().equals(reqBO.getMemberId())) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("用户[" + reqBO.getMemberId() + "]的购物车[" + bo.getSpId() + "]不存在");
                return rspBO;
            }
        }
        for (UscSpIdComparisonNoBO bo : reqBO.getUscSpIdComparisonNoBOs()) {
            UmcShoppingCartStore.CartLine line = store.getLine(bo.getSpId());
            line.setComparisonGoodsNo(bo.getComparisonGoodsNo());
            line.setComparisonType(1);
        }
        return rspBO;
    }
}
