/*
 * A second set of order constants in nested holder classes: a business-order code string, API
 * response codes, order source, order creation result, outside invoice type, settlement mode and a
 * list of notice codes. ApiRespCode, OrderSource and ModelSettle repeat values that
 * DycProSaasOrderConstant also defines, so changing one copy leaves the other unchanged.
 * NOTICE_CODE holds lowercase string codes that mirror their field names.
 */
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
         * "0000" for success and "8888" for failure, the same strings as
         * DycProSaasOrderConstant.ApiRespCode and CenterRespCode; this copy declares no
         * constructor.
         */
        public static final String SUCCESS = "0000";
        public static final String FAIL = "8888";
    }

    /**
     * 订单来源：2(E订单) 3(协议)
     */
    public static final class OrderSource {
        /**
         * No value 1 is defined here; code that needs the self-operated source must use
         * DycProSaasOrderConstant.OrderSource.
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
         * 2 is an ordinary invoice and 3 a VAT invoice; no other type is defined, so any other
         * incoming value matches neither field.
         */
        public static final Integer normalIinvoice = 2;

        public static final Integer vatIinvoice = 3;
    }

    /**
     * 结算模式 1：铭优 2：传化
     */
    public static final class ModelSettle {
        /**
         * The same 1 and 2 pair as DycProSaasOrderConstant.ModelSettle.
         */
        public static final Integer MY = 1;
        public static final Integer CH = 2;
    }

    /**
     * Each value is its field name in lower case, for example UOC_TO_ORDER_SHIP gives
     * "uoc_to_order_ship", so a renamed field with an unchanged value breaks that pattern.
     */
    public static class NOTICE_CODE {

        /** 企标BOM：采购管理员审批驳回 */
        public static final String UOC_TO_BOM_AUDIT_REJECT = "uoc_to_bom_audit_reject";
        /** 企标BOM：采购管理员审批通过 */
        public static final String UOC_TO_BOM_AUDIT_PASS = "uoc_to_bom_audit_pass";
        /** 企标BOM：待甄选完成 */
        public static final String UOC_TO_BOM_ORDER_MATCHING = "uoc_to_bom_order_matching";
        /** 企标BOM：待转自营订单已生成 */
        public static final String UOC_TO_BOM_ORDER_SELECTED = "uoc_to_bom_order_selected";
        /** 协议转：生成需求单 */
        public static final String UOC_TO_PURCHASE_ORDER = "uoc_to_purchase_order";
        /** 协议转：生成需求单成功 */
        public static final String UOC_TO_PURCHASE_ORDER_SUSS = "uoc_to_purchase_order_suss";
        /** 审批订单自动取消 */
        public static final String UOC_APPROVAL_ORDER_AUTO_CANCEL = "uoc_approval_order_auto_cancel";
        /** 审批通过 */
        public static final String UOC_APPROVED_ADOPT = "uoc_approved_adopt";
        /** 审批驳回 */
        public static final String UOC_APPROVAL_REJECT = "uoc_approval_reject";
        /** 自营商城取消订单 */
        public static final String UOC_TO_ORDER_CANCEL = "uoc_to_order_cancel";
        /** 订单发货，面向购买人推送消息 */
        public static final String UOC_TO_ORDER_SHIP = "uoc_to_order_ship";
        /** 自营商城发货，面向供应商推送消息 */
        public static final String UOC_ORDER_SUPPLIER_DELIVER = "uoc_order_supplier_deliver";
        /** 售后申请拒绝 */
        public static final String UOC_AF_APPLY_REFUSE = "uoc_af_apply_refuse";
        /** 企标BOM：采购人确认收货 */
        public static final String UOC_TO_BOM_ORDER_COMPLETED = "uoc_to_bom_order_completed";
        /** 企标BOM：生成待甄选订单--供应商校验失败 */
        public static final String UOC_TO_BOM_SUPPLIER_VERIFY_FAIL = "uoc_to_bom_supplier_verify_fail";
        /** 企标BOM：生成待甄选订单--库存响应超时 */
        public static final String UOC_TO_BOM_STOCK_TIMEOUT = "uoc_to_bom_stock_timeout";
        /** 企标BOM：生成待甄选订单--无库存（供应商不可订货） */
        public static final String UOC_TO_BOM_STOCK_VERIFY_FAIL = "uoc_to_bom_stock_verify_fail";
        /** 企标BOM：建订单失败--UOC转订单-UOC接口异常 */
        public static final String UOC_TO_BOM_ORDER_FAIL_OPS = "uoc_to_bom_order_fail_ops";
        /** 企标BOM：建订单失败--BOM下单-BOM自营订单创建者通知 */
        public static final String UOC_TO_BOM_ORDER_FAIL_CREATOR = "uoc_to_bom_order_fail_creator";
        /** 企标BOM：建订单失败--买方发起退单-BOM自营订单创建者通知 */
        public static final String UOC_TO_BOM_ORDER_FAIL_PURCHASER = "uoc_to_bom_order_fail_purchaser";
        /** 订单生成成功，面向创建人推送消息 */
        public static final String UOC_TO_BOM_ORDER_SUCCESS_CREATOR = "uoc_to_bom_order_success_creator";
        /** 订单生成成功，面向购买人推送消息 */
        public static final String UOC_TO_BOM_ORDER_SUCCESS_PURCHASER = "uoc_to_bom_order_success_purchaser";
    }

}
