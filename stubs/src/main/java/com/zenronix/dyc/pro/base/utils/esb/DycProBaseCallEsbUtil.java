// Stand-in for the maker's e-commerce supplier gateway client (outside code, not available here): answers the supplier's API from its request.
package com.zenronix.dyc.pro.base.utils.esb;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

import java.math.BigDecimal;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DycProBaseCallEsbUtil {

    /** 已下单的电商订单：第三方订单号 -> 电商订单号 */
    private static final Map<String, String> SUBMITTED_ORDERS = new ConcurrentHashMap<>();

    /** 已取消的电商订单号 */
    private static final Set<String> CANCELLED_ORDERS = ConcurrentHashMap.newKeySet();

    private DycProBaseCallEsbUtil() {
    }

    /** 电商订单取消：地址、订单号和网点标识齐全且订单未取消过时成功（resultCode 0000），并记下已取消 */
    public static DycProBaseCallEsbUtilCancelRspBO cancel(DycProBaseCallEsbUtilCancelReqBO reqBO) {
        DycProBaseCallEsbUtilCancelRspBO rspBO = new DycProBaseCallEsbUtilCancelRspBO();
        if (StringUtils.isBlank(reqBO.getUrl()) || StringUtils.isBlank(reqBO.getOrderId()) || StringUtils.isBlank(reqBO.getHsn())) {
            rspBO.setSuccess(false);
            rspBO.setResultCode("3001");
            rspBO.setResultMessage("接口地址、电商订单号和网点标识不能为空");
            return rspBO;
        }
        if (!CANCELLED_ORDERS.add(reqBO.getOrderId())) {
            rspBO.setSuccess(false);
            rspBO.setResultCode("3003");
            rspBO.setResultMessage("电商订单[" + reqBO.getOrderId() + "]已取消");
            return rspBO;
        }
        rspBO.setSuccess(true);
        rspBO.setResultCode("0000");
        rspBO.setResultMessage("取消成功");
        return rspBO;
    }

    /** 按第三方订单号查电商订单号：下过单时成功并带回电商订单号 */
    public static DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO selectOrderIdByThirdOrder(DycProBaseCallEsbUtilSelectOrderIdByThirdOrderReqBO reqBO) {
        DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO rspBO = new DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO();
        String orderId = StringUtils.isBlank(reqBO.getUrl()) ? null : getSubmittedOrder(reqBO.getThirdOrder());
        rspBO.setSuccess(orderId != null);
        rspBO.setResultCode(orderId != null ? "0000" : "3004");
        rspBO.setResultMessage(orderId != null ? "查询成功" : "第三方订单号[" + reqBO.getThirdOrder() + "]未下单");
        rspBO.setResult(orderId);
        return rspBO;
    }

    /** 电商订单是否已取消 */
    public static boolean isCancelled(String orderId) {
        return orderId != null && CANCELLED_ORDERS.contains(orderId);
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

    /** JD addresses the supplier can resolve: address text -> its JD area ids (put in by a test or try). */
    private static final Map<String, DycProBaseJdAddressInfoBO> JD_ADDRESSES = new ConcurrentHashMap<>();

    /** Puts a JD address the supplier's address lookup can resolve. */
    public static void putJdAddress(String address, DycProBaseJdAddressInfoBO addressInfoBO) {
        JD_ADDRESSES.put(address, addressInfoBO);
    }

    /** JD area check: succeeds when url and hsn are given and province, city and county ids are all set. */
    public static DycProBaseJdAddressCheckRspBO checkJdAddressInfo(DycProBaseJdAddressCheckReqBO reqBO) {
        DycProBaseJdAddressCheckRspBO rspBO = new DycProBaseJdAddressCheckRspBO();
        if (StringUtils.isBlank(reqBO.getUrl()) || StringUtils.isBlank(reqBO.getHsn())) {
            rspBO.setSuccess(false);
            rspBO.setResultMessage("接口地址和网点标识不能为空");
            return rspBO;
        }
        boolean valid = isSet(reqBO.getProvinceId()) && isSet(reqBO.getCityId()) && isSet(reqBO.getCountyId());
        rspBO.setSuccess(valid);
        rspBO.setResultMessage(valid ? "地址有效" : "地址无效");
        return rspBO;
    }

    /** JD address lookup by text: needs url, hsn and an address the supplier knows. */
    public static DycProBaseJdAddressQryRspBO qryJdAddressInfo(DycProBaseJdAddressQryReqBO reqBO) {
        DycProBaseJdAddressQryRspBO rspBO = new DycProBaseJdAddressQryRspBO();
        if (StringUtils.isBlank(reqBO.getUrl()) || StringUtils.isBlank(reqBO.getHsn()) || StringUtils.isBlank(reqBO.getAddress())) {
            rspBO.setSuccess(false);
            rspBO.setResultMessage("接口地址、网点标识和地址不能为空");
            return rspBO;
        }
        DycProBaseJdAddressInfoBO addressInfoBO = JD_ADDRESSES.get(reqBO.getAddress());
        rspBO.setSuccess(addressInfoBO != null);
        rspBO.setResultMessage(addressInfoBO != null ? "解析成功" : "地址[" + reqBO.getAddress() + "]无法解析");
        rspBO.setAddressInfoBO(addressInfoBO);
        return rspBO;
    }

    private static boolean isSet(Integer areaId) {
        return areaId != null && areaId > 0;
    }
}
