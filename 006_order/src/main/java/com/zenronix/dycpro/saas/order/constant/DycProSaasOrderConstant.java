/*
 * Groups order-module codes as static fields inside nested classes, so callers read them without
 * creating instances and no state is shared. The groups cover trade type, order source,
 * after-sales pick-up and service types, message processing flags and step codes, center codes and
 * replies, stage and order states, and sale, area and stock flags. Most groups use boxed Integer
 * values, so comparing them with other boxed values goes through equals rather than ==. Some
 * groups mix primitive int with Integer, and several values repeat in other classes of this
 * package.
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * The outer class holds only three supplier key strings; every other value sits in a nested class
 * and is read as DycProSaasOrderConstant.Group.NAME.
 */
public class DycProSaasOrderConstant {

	//	京东类用户客户id值key
	public static final String SUPPLIER_ID = "SUPPLIER_ID_";


	/**
	 * This key is a complete string with no trailing underscore, unlike SUPPLIER_ID above, which
	 * ends in one.
	 */
	public static final String SUPPLIER_JD_ID_KEY = "SUPPLIER_JD_ID";

	/**
	 * This key differs from SUPPLIER_JD_ID_KEY only by the VOP segment, so the two strings never
	 * compare equal.
	 */
	public static final String SUPPLIER_JDVOP_ID_KEY = "SUPPLIER_JDVOP_ID";


	/**
	 * DycProSaasOrderConstants.ModelSettle holds the same two codes, 1 and 2, so a value read from
	 * either class passes equals against the other.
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
	 * There are three source codes here, 1 to 3. DycProSaasOrderConstants.OrderSource repeats 2
	 * and 3 under the same names but has no field for 1.
	 */
	public static final class OrderSource{
		/**
		 * 订单来源-自营
		 */
		public static final Integer SELF_ORDER = 1;
		/**
		 * 订单来源-电商
		 */
		public static final Integer E_ORDER = 2;
		/**
		 * 订单来源-协议
		 */
		public static final Integer AGR_ORDER = 3;
	}

	/**
	 * 售后单发货方式
	 */
	public static final class AfterOrderPickwareType{
		/**
		 * 售后单发货方式-上门取件
		 */
		public static final Integer UP_DOOR_PICK = 1;

		/**
		 * 售后单发货方式-客户发货
		 */
		public static final Integer CUSTOMSHIP = 2;

		/**
		 * 售后单发货方式-客户送货
		 */
		public static final Integer CUSTOMSEND = 3;
	}

	/**
	 * 售后单服务类型
	 */
	public static final class AfterOrderServType{
		/**
		 * 售后单服务类型-退货
		 */
		public static final Integer RETURN = 10;

		/**
		 * 售后单服务类型-换货
		 */
		public static final Integer CHANGE = 20;

		/**
		 * 售后单服务类型-维修
		 */
		public static final Integer FIX = 30;
	}

	/**
	 * 中心短码
	 */
	public static final class CenterCode{
		/** 协议中心编码 */
		public static final String AGR = "AGR";
		/** 商品中心编码 */
		public static final String UCC = "UCC";
		/**
		 * This center code has no description of its own. Like the other four in this class, its
		 * value is the upper-case string its field is named after.
		 */
		public static final String SHOP = "SHOP";
		/** 搜索中心编码 */
		public static final String SSC = "SSC";
		/** 订单中心编码 */
		public static final String UOC = "UOC";
	}

	/**
	 * These codes use the same strings as ApiRespCode below, and the success code equals
	 * DycProSaasOrderRspConstants.RSP_CODE_SUCCESS. A center reply and an API reply carrying
	 * "0000" therefore match under String.equals.
	 */
	public static final class CenterRespCode{
		/** 成功 */
		public static final String SUCCESS = "0000";
		/** 失败 */
		public static final String FAIL = "8888";
	}

	/**
	 * 销售单环节编码
	 */
	public static class SaleTachCode {
		/**
		 * Each stage code is the letter E plus four digits. TC1_DFH, TC2_DFH and TC3_DFH take
		 * E0005, E0006 and E0009, which are not consecutive, so a code cannot be derived from
		 * another by counting up.
		 */
		public static final String TC1_DFH = "E0005";
		public static final String TC2_DFH = "E0006";
		public static final String TC3_DFH = "E0009";
		/**
		 * XS_DH_JS sits outside the TCn_DFH series and carries the highest code of the four,
		 * E0011.
		 */
		public static final String XS_DH_JS = "E0011";
	}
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
	 * 电商售后单消息表处理标识
	 */
	public static final class AfOrderMsgEcDealFlag{
		/**
		 * 电商售后单消息表处理标识-处理中
		 */
		public static final Integer DEAL_IN = 0;

		/**
		 * 电商售后单消息表处理标识-处理完成
		 */
		public static final Integer DEAL_FINISH = 1;

		/**
		 * 电商售后单消息表处理标识-处理失败
		 */
		public static final Integer DEAL_FAIL = 2;
	}
	/**
	 * 电商售后单消息表京东步骤类型
	 */
	public static final class AfOrderMsgJdApplyStep{
		/**
		 * 电商售后单消息表京东步骤类型-申请
		 */
		public static final Integer APPLY = 10;

		/**
		 * 电商售后单消息表京东步骤类型-审核
		 */
		public static final Integer AUDIT = 20;

		/**
		 * 电商售后单消息表京东步骤类型-收货
		 */
		public static final Integer RECEIVE = 30;

		/**
		 * 电商售后单消息表京东步骤类型-处理
		 */
		public static final Integer DEAL = 40;

		/**
		 * 电商售后单消息表京东步骤类型-等待确认
		 */
		public static final Integer WAIT_CONFIRM = 50;

		/**
		 * 电商售后单消息表京东步骤类型-完成
		 */
		public static final Integer COMPLETE = 60;

		/**
		 * 电商售后单消息表京东步骤类型-取消
		 */
		public static final Integer CANCEL = 70;
	}

	/**
	 * 电商协议生效标识
	 */
	public static final class  EffectiveCode{
		/**
		 * 电商生效标识1
		 */
		public static final  String E_COMMERCE_INVENTORY_TIME_LIMIT = "1";
	}
	/**
	 * 取消原因标识
	 */
	public static final class  CancelReasonFlag{
		/**
		 * 系统自动取消
		 */
		public static final  Integer AUTO_CANCEL = 1;
	}
	/**
	 * 订单状态常量
	 * */
	public static final class SaleOrderState{
		/**审批中*/
		public static final String XS_SP_SPZ = "XS_SP_SPZ";
		/**已验收*/
		public static final String XS_YS_YS = "XS_YS_YS";
	}

	/**
	 * 评价状态常量
	 * */
	public static class EvaState{
		/**已评价*/
		public final static Integer EVALUATED_CAN_REVIEWED = 1;
	}

	/**
	 * 商品上下架常量
	 * */
	public static class goodsStatus{
		/**上架*/
		public final static int UP = 1;
		/**下架*/
		public final static Integer DOWN = 0;
	}

	/**
	 *可售常量
	 * */
	public static class availableSale{
		/**可售*/
		public final static Integer SALE = 1;
		/**不可售*/
		public final static int NO_SALE = 0;
	}

	/**
	 * Area limits use 1 and 2, not the 1 and 0 used by availableSale, so a 0 read here matches
	 * neither field. SALE is a primitive int while NO_SALE is a boxed Integer.
	 */
	public static class areaLimit{
		/**区域可售*/
		public final static int SALE = 1;
		/**区域不可售*/
		public final static Integer NO_SALE = 2;
	}

	/**
	 * 库存状态常量
	 * */
	public static class stockStateId{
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
