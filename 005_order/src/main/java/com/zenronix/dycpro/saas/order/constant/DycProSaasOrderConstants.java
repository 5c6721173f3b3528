package com.zenronix.dycpro.saas.order.constant;

/**
 * description : 订单常量
 */
public class DycProSaasOrderConstants {

    /**
     * 业务单主单编码表示
     */
    public static final String BUSINESS_ORDER="BUSINESS_ORDER";

    /**
     * API接口抽象异常编码
     */
    public static final class ApiRespCode{
        /**
         * Same values as the ApiRespCode classes in the other constant files; keep them in step.
         */
        public static final String SUCCESS = "0000";
        public static final String FAIL = "8888";
    }

    /**
     * 订单来源：2(E订单) 3(协议)
     */
    public static final class OrderSource {
        /**
         * Code 1 (own order) is left out here, unlike DycProSaasOrderConstant.OrderSource.
         */
        public static final Integer E_ORDER = 2;
        public static final Integer AGR_ORDER = 3;
    }
    /**
     * 订单生成结果（0处理中,1成功,2失败）
     */
    public static final class CREATED_RESULT {
        /**
         *  处理中
         */
        public static final Integer PROCESSING = 0;
        /**
         *  成功
         */
        public static final Integer SUCCESS = 1;
        /**
         *  失败
         */
        public static final Integer FAILED = 2;
    }
    /**
     * 外部发票类型：2 普通发票，3 增值税发票
     */
    public static final class OutInvoiceType {

        /**
         * Codes start at 2; no invoice type 1 is defined in this class.
         */
        public static final Integer normalIinvoice = 2;

        public static final Integer vatIinvoice = 3;
    }

    /**
     * 结算模式 1：铭优 2：传化
     */
    public static final class ModelSettle {
        /**
         * Duplicates DycProSaasOrderConstant.ModelSettle; the two must hold the same numbers.
         */
        public static final Integer MY = 1;
        public static final Integer CH = 2;
    }

}
