package com.zenronix.dycpro.saas.order.constant;

/**
 * 常量定义类
 * 贸易平台相关常量
 */
public class DycProSaasOrderTodoConstants {
    /**
     * 中心标识
     */
    public static final String CENTER="UOC";
    /**
     * 流程类型
     */
    public static class PROCESS_TYPE {
        /**
         *流程类型-审批流程
         */
        public final static Integer APPROVAL_FLOW = 1;
        /**
         *流程类型-业务流程
         */
        public final static Integer BUSINESS_FLOW = 2;
    }
    /**
     *是否
     */
    public static class YES_OR_NO {
        /**
         *是
         */
        public final static Integer YES = 1;
        /**
         *否
         */
        public final static Integer NO = 0;
    }
    /**
     * 接受订货|接收验收
     */
    public static class ACCEPT_THE_ACCEPTANCE {
        /**
         * 正常交付
         */
        public final static Integer PROPER_DELIVERY = 1;
        /**
         * 不接受订货
         */
        public final static Integer REJECTION = 2;
    }
    /**
     * 待办校验业务处理所需条件
     */
    public static class BUSI_ITEM_CODE_CONDITION {
        /**
         *  BOM自营订单甄选待办
         */
        public final static String IS_BOM_ORDER_SELECTION = "isBomOrderSelection";
        /**
         *  企标待转自营订单待办
         */
        public final static String IS_BOM_ORDER_TOBEMATCHED = "isBomOrderTobematched";
        /**
         *  一键转需求-不转需求单售卖待办
         */
        public final static String IS_PURCHASE_ORDER = "isPurchaseOrder";
        /**
         *  BOM订单验收待办
         */
        public final static String IS_ORDER_ACCEPTANCE = "isOrderAcceptance";
    }

}
