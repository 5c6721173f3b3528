// Stand-in for the user center's cart comparison-type update API (outside code, not available here): writes UmcShoppingCartStore.
package com.zenronix.dyc.umc.service.shoppingcart.impl;

import com.zenronix.dyc.umc.service.shoppingcart.UscUpdateComparisonTypeService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UscUpdateComparisonTypeServiceImpl implements UscUpdateComparisonTypeService {

    @Autowired
    private UmcShoppingCartStore store;

    @Override
    public synchronized UscUpdateComparisonTypeServiceRspBO updateCompareType(UscUpdateComparisonTypeServiceReqBO reqBO) {
        UscUpdateComparisonTypeServiceRspBO rspBO = new UscUpdateComparisonTypeServiceRspBO();
        UmcShoppingCartStore.CartLine line = store.getLine(reqBO.getSpId());
        if (line == null || reqBO.getComparisonType() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("购物车[" + reqBO.getSpId() + "]不存在或比选类型为空");
            return rspBO;
        }
        line.setComparisonType(reqBO.getComparisonType());
        return rspBO;
    }
}
