package com.zenronix.dycpro.saas.order.constant;

/**
 * 订单系统常量类
 */
public class DycProSaasOrderSystemConstant {

    /**
     * 默认调用查询物料中心的价格时系统
     */
    public static final String DEFAULT_SYSTEM = "DYC";

}
