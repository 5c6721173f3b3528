// Stand-in for the order service's comparison order create API (outside code, not available here): keeps in DycProOrderStore the carts' SKUs with their price and properties.
package com.zenronix.dyc.pro.egc.service.cmporder.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPropertyInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderCreateCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCmpOrderItemBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderItemBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderRspBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQrySkuStepPriceListRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.impl.UmcShoppingCartStore;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

@Service
public class DycProOrderCreateCmpOrderServiceImpl implements DycProOrderCreateCmpOrderService {

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private UmcShoppingCartStore carts;

    @Autowired
    private DycProCommStore comm;

    @Override
    public synchronized DycProOrderCreateCmpOrderRspBO createCmpOrder(DycProOrderCreateCmpOrderReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getCmpOrderItemList())) {
            return fail("比选明细不能为空");
        }
        DycProOrderStore.CmpOrder cmpOrder = new DycProOrderStore.CmpOrder();
        cmpOrder.setCmpOrderId(Sequence.getInstance().nextId());
        cmpOrder.setCmpOrderNo("BX" + cmpOrder.getCmpOrderId());
        cmpOrder.setUserId(reqBO.getUserId());
        for (DycProOrderCmpOrderItemBO cartItem : reqBO.getCmpOrderItemList()) {
            UmcShoppingCartStore.CartLine line = StringUtils.isNumeric(cartItem.getCartId()) ? carts.getLine(Long.valueOf(cartItem.getCartId())) : null;
            if (line == null || !String.valueOf(reqBO.getUserId()).equals(line.getMemberId())) {
                return fail("用户[" + reqBO.getUserId() + "]的购物车[" + cartItem.getCartId() + "]不存在");
            }
            DycProCommShoppingCartGoodsInfoBO sku = comm.getSku(line.getSkuId());
            if (sku == null) {
                return fail("购物车[" + cartItem.getCartId() + "]的商品[" + line.getSkuId() + "]不存在");
            }
            DycProOrderCreateCmpOrderItemBO item = new DycProOrderCreateCmpOrderItemBO();
            DycProCommSkuPropertyInfoRspBO properties = comm.getSkuProperties(sku.getSkuId());
            if (properties != null) {
                BeanUtils.copyProperties(properties, item);
            }
            item.setSkuId(String.valueOf(sku.getSkuId()));
            DycProQrySkuStepPriceListRspBO price = new DycProQrySkuStepPriceListRspBO();
            price.setStartNum(BigDecimal.ONE);
            price.setPrice(sku.getPriceInfo() == null ? null : sku.getPriceInfo().getSalePrice());
            item.setSalePriceList(new ArrayList<>(Collections.singletonList(price)));
            cmpOrder.getCartIds().add(cartItem.getCartId());
            cmpOrder.getItems().add(item);
        }
        store.putCmpOrder(cmpOrder);
        DycProOrderCreateCmpOrderRspBO rspBO = new DycProOrderCreateCmpOrderRspBO();
        rspBO.setCmpOrderId(cmpOrder.getCmpOrderId());
        rspBO.setCmpOrderNo(cmpOrder.getCmpOrderNo());
        return rspBO;
    }

    private DycProOrderCreateCmpOrderRspBO fail(String desc) {
        DycProOrderCreateCmpOrderRspBO rspBO = new DycProOrderCreateCmpOrderRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
