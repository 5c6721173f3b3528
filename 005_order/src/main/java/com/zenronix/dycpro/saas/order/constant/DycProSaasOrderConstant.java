/*
 * Collects order-domain constants in nested holder classes: supplier setting keys, integer codes
 * for settlement mode, order source, after-sale pickup and service types, center codes, response
 * codes, sale-order step codes, after-sale deal flags and apply steps, and string status codes for
 * BOM orders. Callers compare these against values on requests and records, so changing a value
 * changes which stored data matches. Most groups use boxed Integer fields, which should be
 * compared with equals; a primitive int field such as goodsStatus.UP unboxes the other side
 * instead.
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * description:二供订单常量类
 */
public class DycProSaasOrderConstant {

    /**
     * Ends with an underscore, so it reads as a prefix to which a further part is joined; the same
     * value also appears in DycProSaasOrderThirdApiCommonConstant.
     */
    public static final String SUPPLIER_ID = "SUPPLIER_ID_";
    /**
     * 京东直签
     */
    public static final String SUPPLIER_JD_ID_KEY="SUPPLIER_JD_ID";

    /**
     * 京东ECOPEL
     */
    public static final String SUPPLIER_JDVOP_ID_KEY="SUPPLIER_JDVOP_ID";

    /**
     * 结算模式1：铭优 2：传化
     */
    public static final class ModelSettle {
        /**
         * Only 1 and 2 are defined; DycProSaasOrderConstants.ModelSettle repeats the same pair.
         */
        public static final Integer MY = 1;
        public static final Integer CH = 2;
    }

    /**
     * 订单来源1（自营订单）2（E订单）3（协议）
     */
    public static final class OrderSource{
        /**
         * Values 1 to 3 follow the class comment; DycProSaasOrderConstants.OrderSource defines
         * only 2 and 3, with the same names.
         */
        public static final Integer SELF_ORDER = 1;
        public static final Integer E_ORDER = 2;
        public static final Integer  AGR_ORDER = 3;
    }

    /**
     * 售后信息取货方式（1、上门取件2、客户发货3客户送货）
     */
    public static final class AfterOrderPickwareType{
        /**
         * Values 1 to 3 follow the order in the class comment and equal the ESB codes in
         * AfterTakeConstant of DycProSaasOrderRspConstants; the JD codes there (4, 40, 7) differ,
         * so a JD value cannot be read with these constants.
         */
        public static final Integer UP_DOOR_PICK = 1;
        public static final Integer CUSTOMSHIP = 2;
        public static final Integer CUSTOMSEND = 3;
    }

    /**
     * 售后信息服务类型（10退货，20换货，30维修）
     */
    public static final class AfterOrderServType{
        /**
         * Service types step by 10: 10 return, 20 exchange, 30 repair; these equal
         * AfterTypeConstant's LOCAL_* and JD_* values, while its ESB codes are 1 to 3.
         */
        public static final Integer RETURN = 10;
        public static final Integer CHANGE = 20;
        public static final Integer FIX = 30;
    }


    /**
     * 中心编码:AGR,UCC，SHOP，SSC
     */
    public static final class CenterCode{
        /**
         * Five center codes are defined, and each value equals its field name.
         */
        public static final String AGR = "AGR";
        public static final String UCC = "UCC";
        public static final String SHOP = "SHOP";
        public static final String SSC = "SSC";
        public static final String UOC = "UOC";
    }

    /**
     * 中心响应码
     */
    public static final class CenterRespCode{
        /**
         * The same two strings as ApiRespCode below and DycProSaasOrderConstants.ApiRespCode;
         * "0000" also equals DycProSaasOrderRspConstants.RSP_CODE_SUCCESS.
         */
        public static final String SUCCESS = "0000";
        public static final String FAIL = "8888";

        public CenterRespCode(){

        }
    }

    /**
     * 销售单主要步骤编码(目前只使用到 XS_SP_SPZ(审批中),XS_YS_YS(已审核))
     */
    public static final class SaleOrderState{
        /**
         * Only these two step codes are defined, and each value equals its field name.
         */
        public static final String XS_SP_SPZ = "XS_SP_SPZ";
        public static final String XS_YS_YS = "XS_YS_YS";
    }

    /**
     * 取消类型标识
     */
    public static final class CancelReasonFlag {
        //自动取消
        public static final Integer AUTO_CANCEL = 1;
    }

    /**
     * 用于保存母单物料信息的组织和类目编码
     */
    public static class SaleTachCode {
        //租赁暖通母单物料编码
        public static final String TC1_DFH = "E0005";
        //租赁办公家具母单物料编码
        public static final String TC2_DFH = "E0006";
        //租赁办公设备母单物料编码
        public static final String TC3_DFH = "E0009";
        //销售电器及电子类
        public static final String XS_DH_JS = "E0011";
    }

    /**
     * API接口抽象异常编码
     */
    public static final class ApiRespCode{
        public static final String SUCCESS = "0000";
        public static final String FAIL = "8888";

        public ApiRespCode() {
        }
    }

    /**
     * 售后信息中心处理标识
     */
    public static final class AfOrderMsgEcDealFlag{
        /**
         * By the names, 0 means in progress, 1 finished and 2 failed; a record holding any other
         * value matches none of these.
         */
        public static final Integer DEAL_IN = 0;
        public static final Integer DEAL_FINISH = 1;
        public static final Integer DEAL_FAIL = 2;
    }

    /**
     * 京东售后申请单步骤 10-申请 20-审核 30-接单 40-处理 50-等待买家确认 60-完成 70-取消
     */
    public static final class AfOrderMsgJdApplyStep{
        /**
         * Steps are spaced by 10, from 10 for apply to 70 for cancel, in the order of the class
         * comment.
         */
        public static final Integer APPLY = 10;
        public static final Integer AUDIT = 20;
        public static final Integer RECEIVE = 30;
        public static final Integer DEAL = 40;
        public static final Integer WAIT_CONFIRM =50;
        public static final Integer COMPLETE = 60;
        public static final Integer CANCEL = 70;
    }

    /**
     * 物料有效状态代码
     */
    public static final class EffectiveCode{
        /**
         * The only validity code defined, stored as the string "1" rather than a number.
         */
        public static final String E_COMMERCE_INVENTORY_TIME_LIMIT = "1";
    }

    /**
     * 评价状态//0未评价，1已评价可追评，2不可评价，3追评不可评
     */
    public static class EvaState {
        //已评价可追评
        public static final Integer EVALUATED_CAN_REVIEWED = 1;
    }

    /**
     * 商品上下架常量
     */
    public static class goodsStatus {
        /**上架*/
        public final static int UP = 1;
        /**下架*/
        public final static Integer DOWN = 0;
    }

    /**
     * 可售常量
     */
    public static class availableSale {
        /**可售*/
        public final static Integer SALE = 1;
        /**不可售*/
        public final static int NO_SALE = 0;
    }

    /**
     * Unlike availableSale, where not-sellable is 0, the area-level not-sellable value is 2, so
     * the two flags cannot be compared with each other directly.
     */
    public static class areaLimit {
        /**区域可售*/
        public final static int SALE = 1;
        /**区域不可售*/
        public final static Integer NO_SALE = 2;
    }

    /**
     * 库存状态常量
     */
    public static class stockStateId {
        /**预订*/
        public final static int YU_DING = 36;
        /**无货*/
        public final static Integer WU_HUO = 34;
        /** 不显示库存*/
        public final static Integer NO_STOCK = 0;
    }

    /**
     * 企标BOM订单的状态常量
     */
    public static class BomOrderStatusEnum {
        /**待甄选*/
        public final static String PENDING_SELECTION = "7";
        /**订货完成*/
        public final static String COMPLETED = "9";
        /**备货中*/
        public final static String GOODS_READY_ING = "10";
        /**备货完成*/
        public final static String GOODS_READY = "11";
        /**备货异常*/
        public final static String GOODS_READY_ORDER_ERR = "12";
    }

    /**
     * BOM订单取消时的状态常量
     */
    public static class BomOrderCancelEnum {
        /**创建失败*/
        public final static String CREATED_ERR = "2";
        /**下单失败*/
        public final static String ORDER_STATUS_SB = "XS_XD_SB";
    }
}
