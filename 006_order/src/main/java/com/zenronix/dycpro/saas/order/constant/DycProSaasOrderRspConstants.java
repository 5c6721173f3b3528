/*
 * Holds reply codes and reply field names as constants, with no methods or state. The top-level
 * success code "0000" differs from the request-level success code "0", so the two layers must be
 * checked against their own constant. All codes are strings, so leading zeros such as those in
 * "0010" are kept. Inside ThirdApiCommonConstant are the ESB reply field names and two after-sales
 * tables, each with display names. For service types, the plain RETURN, CHANGE and FIX codes are 1
 * to 3. The LOCAL_ and JD_ codes are both 10, 20 and 30, matching
 * DycProSaasOrderConstant.AfterOrderServType; for example, CHANGE 2 maps to LOCAL_CHANGE 20.
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * 订单相关rsp归属的常量定义
 */
public class DycProSaasOrderRspConstants {

    /*
     * 默认api的成功响应码
     * 一般用于顶层rootcode
     */
    public static final String RSP_CODE_SUCCESS = "0000";

    /** 默认api的rquest成功响应码 */
    public static final String RQUERY_RSP_CODE_SUCCESS = "0";

    /*
     * 默认api的成功响应描述
     * 一般用于顶层rootcode
     */
    public static final String RSP_DESC_SUCCESS = "成功";

    /**
     * 供应商确认收货接口-入参验证-通用响应编码
     */
    public static final String RSP_CODE_SUPPLIER_CONFIRM_PARAM_VERIFY_ERROR = "A00001";

    /**
     * 账期自动支付接口-入参验证-通用响应编码
     */
    public static final String RSP_CODE_PAYMENTDAYS_PAY_PARAM_VERIFY_ERROR = "A00002";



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
     * 第三方不同平台api接口文档的固定字段内容,以{API_TYPE}_表示不同类型
     */
    public static final class ThirdApiCommonConstant{
        /**
         * 通用-ESB
         */
        public static final String ESB_SUCCESS = "success";

        /**
         * 通用-ESB
         */
        public static final String ESB_RESULT_CODE = "resultCode";

        /**
         * 通用-ESB
         */
        public static final String ESB_RESULT_MESSAGE = "resultMessage";

        /**
         * 通用-ESB
         */
        public static final String ESB_RESULT = "result";

        /**
         * 通用-ESB-获取售后单信息返回字段
         */
        public static final String ESB_RESULT_AFTER_ORDER_FIELD = "serviceId";

        /**
         * 售后服务类型
         */
        public static final class AfterTypeConstant{

            /**
             * 某国单系统-售后服务类型-退货
             */
            public static final Integer RETURN=1;

            /**
             * 某国单系统-售后服务类型-换货
             */
            public static final Integer CHANGE=2;

            /**
             * 某国单系统-售后服务类型-维修
             */
            public static final Integer FIX=3;

            /**
             * 某国单系统-售后服务类型-退货的中文
             */
            public static final String RETURN_NAME="退货";

            /**
             * 某国单系统-售后服务类型-换货的中文
             */
            public static final String CHANGE_NAME="换货";

            /**
             * 某国单系统-售后服务类型-维修的中文
             */
            public static final String FIX_NAME="维修";


            /**
             * 本平台售后服务类型-退货
             */
            public static final Integer LOCAL_RETURN=10;

            /**
             * 本平台售后服务类型-换货
             */
            public static final Integer LOCAL_CHANGE=20;

            /**
             * 本平台售后服务类型-维修
             */
            public static final Integer LOCAL_FIX=30;


            /**
             * 京东售后服务类型-退货
             */
            public static final Integer JD_RETURN=10;

            /**
             * 京东售后服务类型-换货
             */
            public static final Integer JD_CHANGE=20;

            /**
             * 京东售后服务类型-维修
             */
            public static final Integer JD_FIX=30;

            /**
             * 京东售后服务类型-退货的中文
             */
            public static final String JD_RETURN_NAME="退货";

            /**
             * 京东售后服务类型-换货的中文
             */
            public static final String JD_CHANGE_NAME="换货";

            /**
             * 京东售后服务类型-维修的中文
             */
            public static final String JD_FIX_NAME="维修";
        }


        /**
         * Pick-up types come in two encodings. SMQJ, KHFH and KHSH are 1, 2 and 3, the same as
         * DycProSaasOrderConstant.AfterOrderPickwareType, while JD_SMQJ, JD_KHSH and JD_KHFH are
         * 4, 7 and 40. The two sets are ordered differently: KHFH is 2 and KHSH is 3, but JD_KHFH
         * is 40 and JD_KHSH is 7. A translation must therefore map by name, such as KHFH 2 to
         * JD_KHFH 40, and not by position or by a fixed offset. The display names are identical in
         * both sets, so a name alone does not show which encoding a code came from.
         */
        public static final class AfterTakeConstant {


            /**
             * 售后取件类型-上门取货
             */
            public static final Integer SMQJ=1;

            /**
             * 售后取件类型-客户发货（客户寄出）
             */
            public static final Integer KHFH=2;

            /**
             * 售后取件类型-客户送货
             */
            public static final Integer KHSH=3;

            /**
             * 售后取件类型-上门取货中文
             */
            public static final String SMQJ_NAME="上门取件";

            /**
             * 售后取件类型-客户发货（客户寄出）中文
             */
            public static final String KHFH_NAME="客户发货";

            /**
             * 售后取件类型-客户送货中文
             */
            public static final String KHSH_NAME="客户送货";






            
            /**
             * 京东售后取件类型-上门取货
             */
            public static final Integer JD_SMQJ=4;

            /**
             * 京东售后取件类型-客户送货
             */
            public static final Integer JD_KHSH=7;

            /**
             * 京东售后取件类型-客户发货（客户寄出）
             */
            public static final Integer JD_KHFH=40;

            /**
             * 京东售后取件类型-上门取货中文
             */
            public static final String JD_SMQJ_NAME="上门取件";

            /**
             * 京东售后取件类型-客户发货（客户寄出）中文
             */
            public static final String JD_KHFH_NAME="客户发货";

            /**
             * 京东售后取件类型-客户送货中文
             */
            public static final String JD_KHSH_NAME="客户送货";
        }


    }
}
