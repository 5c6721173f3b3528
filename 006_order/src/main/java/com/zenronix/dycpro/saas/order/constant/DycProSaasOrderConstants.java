/*
 * Holds order-center values as static fields: a business tag, API reply codes, order source and
 * trade type codes, result states, invoice types, and notification codes. There are no methods and
 * no mutable state; each nested class only carries constants. Several groups repeat values from
 * DycProSaasOrderConstant, such as ApiRespCode with "0000" and "8888" and ModelSettle with 1 and
 * 2. Code that mixes the two classes still gets equal values under equals.
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * 订单常量
 */
public class DycProSaasOrderConstants {

    /**
     * 业务标识 - 订单中心 相关业务
     */
    public final static String BUSINESS_ORDER = "BUSINESS_ORDER";

    /**
     * api服务响应编码
     */
    public static final class ApiRespCode{
        /**
         * 成功
         */
        public static final String SUCCESS = "0000";
        /**
         * 失败
         */
        public static final String FAIL = "8888";
    }

    /**
     * Only two sources are listed here. Both match DycProSaasOrderConstant.OrderSource, where
     * E_ORDER is also 2 and AGR_ORDER is also 3, but the self-run source 1 has no field in this
     * class.
     */
    public static final class OrderSource{

        public static final Integer E_ORDER = 2;
        
        public static final Integer AGR_ORDER = 3;
    }

    /**
     * 处理结果
     */
    public static final class CREATED_RESULT{
        /**
         * These three result states use the same 0, 1 and 2 as
         * DycProSaasOrderConstant.AfOrderMsgEcDealFlag for in progress, finished and failed. A
         * value such as 2 means failure in both classes.
         */
        public static final Integer PROCESSING = 0; // 处理中
        public static final Integer SUCCESS = 1;    // 处理成功
        public static final Integer FAILED = 2;     // 处理失败
    }

    /**
     * Invoice type codes are boxed Integer values 2 and 3. Any other code, such as 1, has no named
     * field in this class.
     */
    public static final class OutInvoiceType{
        /**
         * 2普票，3增票
         */
        public static final Integer normalIinvoice = 2;
        /**
         * The value 3 is one above normalIinvoice; the field names are kept with their doubled i,
         * so any reference must use that exact spelling.
         */
        public static final Integer vatIinvoice = 3;
    }


    /**
     * 贸易类型
     */
    public static final class ModelSettle {
        /**
         * 贸易类型-纯销
         */
        public static final Integer MY = 1;
        /**
         * 贸易类型-撮合
         */
        public static final Integer CH = 2;
    }

    /**
     * Each notification code is its field name in lower case; for example, UOC_TO_BOM_AUDIT_PASS
     * holds "uoc_to_bom_audit_pass". Every code also starts with uoc, the lower-case form of the
     * center code UOC. The class is not final, unlike most groups here, so it can be subclassed.
     */
    public static class NOTICE_CODE {

        /** 企标BOM：采购管理员审批驳回 */
        public static final String UOC_TO_BOM_AUDIT_REJECT="uoc_to_bom_audit_reject";
        /** 企标BOM：采购管理员审批通过 */
        public static final String UOC_TO_BOM_AUDIT_PASS="uoc_to_bom_audit_pass";
        /** 企标BOM：待甄选完成 */
        public static final String UOC_TO_BOM_ORDER_MATCHING="uoc_to_bom_order_matching";
        /** 企标BOM：待转自营订单已生成 */
        public static final String UOC_TO_BOM_ORDER_SELECTED="uoc_to_bom_order_selected";
        /** 协议转：生成需求单 */
        public static final String UOC_TO_PURCHASE_ORDER="uoc_to_purchase_order";
        /** 协议转：生成需求单成功 */
        public static final String UOC_TO_PURCHASE_ORDER_SUSS="uoc_to_purchase_order_suss";
        /** 审批订单自动取消 */
        public static final String UOC_APPROVAL_ORDER_AUTO_CANCEL="uoc_approval_order_auto_cancel";
        /** 审批通过 */
        public static final String UOC_APPROVED_ADOPT="uoc_approved_adopt";
        /** 审批驳回 */
        public static final String UOC_APPROVAL_REJECT="uoc_approval_reject";
        /** 自营商城取消订单 */
        public static final String UOC_TO_ORDER_CANCEL="uoc_to_order_cancel";
        /** 订单发货，面向购买人推送消息 */
        public static final String UOC_TO_ORDER_SHIP="uoc_to_order_ship";
        /** 自营商城发货，面向供应商推送消息 */
        public static final String UOC_ORDER_SUPPLIER_DELIVER="uoc_order_supplier_deliver";
        /** 售后申请拒绝 */
        public static final String UOC_AF_APPLY_REFUSE="uoc_af_apply_refuse";

        /** 企标BOM：采购人确认收货 */
        public static final String UOC_TO_BOM_ORDER_COMPLETED="uoc_to_bom_order_completed";
        /** 企标BOM：生成待甄选订单--供应商校验失败 */
        public static final String UOC_TO_BOM_SUPPLIER_VERIFY_FAIL="uoc_to_bom_supplier_verify_fail";
        /** 企标BOM：生成待甄选订单--库存响应超时 */
        public static final String UOC_TO_BOM_STOCK_TIMEOUT="uoc_to_bom_stock_timeout";
        /** 企标BOM：生成待甄选订单--无库存（供应商不可订货） */
        public static final String UOC_TO_BOM_STOCK_VERIFY_FAIL="uoc_to_bom_stock_verify_fail";
        /** 企标BOM：建订单失败--UOC转订单-UOC接口异常 */
        public static final String UOC_TO_BOM_ORDER_FAIL_OPS="uoc_to_bom_order_fail_ops";
        /** 企标BOM：建订单失败--BOM下单-BOM自营订单创建者通知 */
        public static final String UOC_TO_BOM_ORDER_FAIL_CREATOR="uoc_to_bom_order_fail_creator";
        /** 企标BOM：建订单失败--买方发起退单-BOM自营订单创建者通知 */
        public static final String UOC_TO_BOM_ORDER_FAIL_PURCHASER="uoc_to_bom_order_fail_purchaser";
        /** 订单生成成功，面向创建人推送消息 */
        public static final String UOC_TO_BOM_ORDER_SUCCESS_CREATOR="uoc_to_bom_order_success_creator";
        /** 订单生成成功，面向购买人推送消息 */
        public static final String UOC_TO_BOM_ORDER_SUCCESS_PURCHASER="uoc_to_bom_order_success_purchaser";


    }

}
