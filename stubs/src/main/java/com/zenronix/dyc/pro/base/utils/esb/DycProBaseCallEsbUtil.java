// Stand-in for the maker's e-commerce supplier gateway client (outside code, not available here): answers the supplier's API from its request.
package com.zenronix.dyc.pro.base.utils.esb;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DycProBaseCallEsbUtil {

    /** 已下单的电商订单：第三方订单号 -> 电商订单号 */
    private static final Map<String, String> SUBMITTED_ORDERS = new ConcurrentHashMap<>();

    private DycProBaseCallEsbUtil() {
    }

    /** 电商预订单下单：电商订单号与订单金额由入参算出，同一第三方订单号重复下单返回失败 */
    public static DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO submitOrder(DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO reqBO) {
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO rspBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO();
        if (StringUtils.isBlank(reqBO.getUrl()) || StringUtils.isBlank(reqBO.getThirdOrder()) || CollectionUtils.isEmpty(reqBO.getSku())) {
            rspBO.setSuccess(false);
            rspBO.setResultCode("3001");
            rspBO.setResultMessage("接口地址、第三方订单号和商品不能为空");
            return rspBO;
        }
        String orderId = "EC" + reqBO.getThirdOrder();
        if (SUBMITTED_ORDERS.putIfAbsent(reqBO.getThirdOrder(), orderId) != null) {
            rspBO.setSuccess(false);
            rspBO.setResultCode("3002");
            rspBO.setResultMessage("第三方订单号[" + reqBO.getThirdOrder() + "]已下单");
            return rspBO;
        }
        BigDecimal orderPrice = BigDecimal.ZERO;
        for (DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO sku : reqBO.getSku()) {
            orderPrice = orderPrice.add(BigDecimal.valueOf(sku.getPrice()).multiply(BigDecimal.valueOf(sku.getNum())));
        }
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO result = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO();
        result.setOrderId(orderId);
        result.setOrderPrice(orderPrice);
        rspBO.setSuccess(true);
        rspBO.setResultCode("0001");
        rspBO.setResultMessage("下单成功");
        rspBO.setResult(result);
        return rspBO;
    }

    /** 第三方订单号对应的电商订单号，未下单时为空 */
    public static String getSubmittedOrder(String thirdOrder) {
        return thirdOrder == null ? null : SUBMITTED_ORDERS.get(thirdOrder);
    }
}
