/*
 * Response codes and ESB constants for the order module. The top-level strings use "0000" for
 * general success and A-prefixed codes for parameter check errors, plus a separate set where "0"
 * is success and "9999" failure. The nested ThirdApiCommonConstant holds the field names read from
 * ESB replies and two groups that place ESB, local and JD after-sale codes side by side, so one
 * system's number can be matched to another's by field.
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * describe: case　枚举
 */
public class DycProSaasOrderRspConstants {

    /**
     * 通用成功返回码0000
     */
    public static final String RSP_CODE_SUCCESS = "0000";

    /**
     * 通用成功返回码成功！
     */
    public static final String RSP_DESC_SUCCESS = "成功";

    /**
     * 供应商确认接口参数校验错误！
     */
    public static final String RSP_CODE_SUPPLIER_CONFIRM_PARAM_VERIFY_ERROR = "A00001";

    /**
     * 付款天数付款接口参数校验错误！
     */
    public static final String RSP_CODE_PAYMENTDAYS_PAY_PARAM_VERIFY_ERROR = "A00002";

    /** 默认api的rquest成功响应码 */
    public static final String RQUERY_RSP_CODE_SUCCESS = "0";

    /** request默认api的失败响应码 */
    public static final String RQUERY_RSP_CODE_FAILURE = "9999";

    /**
     * 操作权限不足
     */
    public static final String RQUERY_RSP_CODE_INSUFF_PERMISSION = "2001";

    /**
     * 令牌过期
     */
    public static final String RQUERY_RSP_CODE_TOKEN_EXPIRE = "2007";

    /**
     * 缺少必填项
     */
    public static final String RQUERY_RSP_CODE_MISSING = "0010";

    /**
     * 参数集合中缺少个别参数
     */
    public static final String RQUERY_RSP_CODE_PARAM_MISSING = "1001";

    /**
     * 未检索到数据或无有效数据
     */
    public static final String RQUERY_RSP_CODE_NO_DATA = "3102";

    /**
     * describe:订单移动公共常量
     */
    public static final class ThirdApiCommonConstant {
        /**
         * ESB接口成功标识。
         */
        public static final String ESB_SUCCESS = "success";

        /**
         * Field name for the result code in an ESB reply; the same three field names and the
         * success flag are repeated in DycProSaasOrderThirdApiCommonConstant.
         */
        public static final String ESB_RESULT_CODE = "resultCode";

        public static final String ESB_RESULT_MESSAGE = "resultMessage";

        public static final String ESB_RESULT = "result";

        /**
         * ESB接口售后类型枚举
         */
        public static final class AfterTypeConstant {
            /**
             * ESB types are 1 to 3, while LOCAL_* and JD_* use 10, 20 and 30; for example an ESB
             * return, 1, lines up with LOCAL_RETURN, 10.
             */
            public static final Integer RETURN = 1;
            public static final Integer CHANGE = 2;
            public static final Integer FIX = 3;
            public static final String RETURN_NAME = "退货";
            public static final String CHANGE_NAME = "换货";
            public static final String FIX_NAME = "维修";
            /**
             * 本地售后类型枚举
             */
            public static final Integer LOCAL_RETURN = 10;
            /**
             * LOCAL_* and JD_* hold identical numbers, so a value alone does not show which system
             * it came from.
             */
            public static final Integer LOCAL_CHANGE = 20;
            public static final Integer LOCAL_FIX = 30;
            /**
             * 京东云服务售后类型枚举
             */
            public static final Integer JD_RETURN = 10;
            public static final Integer JD_CHANGE = 20;
            public static final Integer JD_FIX = 30;
            public static final String JD_RETURN_NAME = "退货";
            public static final String JD_CHANGE_NAME = "换货";
            public static final String JD_FIX_NAME = "维修";
        }


        /**
         * ESB接口售后方式枚举
         */
        public static final class AfterTakeConstant {
            /**
             * The ESB pickup methods 1 to 3 share their Chinese names with the JD_* fields below,
             * but the JD numbers are 4, 40 and 7; a customer shipment is 2 on the ESB side and 40
             * on the JD side.
             */
            public static final Integer SMQJ = 1;
            public static final Integer KHFH = 2;
            public static final Integer KHSH = 3;
            public static final String SMQJ_NAME = "上门取件";
            public static final String KHFH_NAME = "客户发货";
            public static final String KHSH_NAME = "客户送货";
            /**
             * 京东售后方式枚举
             */
            public static final Integer JD_SMQJ = 4;
            public static final Integer JD_KHFH = 40;
            public static final Integer JD_KHSH = 7;
            public static final String JD_SMQJ_NAME = "上门取件";
            public static final String JD_KHFH_NAME = "客户发货";
            public static final String JD_KHSH_NAME = "客户送货";
        }

        /**
         * ESB售后服务单的字段名称
         */
        public static final String ESB_RESULT_AFTER_ORDER_FIELD = "serviceId";
    }


}
