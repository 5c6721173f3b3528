/*
 * Request to cancel a sale order, carrying the main order ID, sale order ID, workflow process
 * instance ID, source, reason and attached files, on top of the user info inherited from
 * DycProBaseUserInfoBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderAccessoryBO;
import lombok.Data;

import java.util.List;

@Data
public class DycProSaasOrderCancelSaleOrderReqBO extends DycProBaseUserInfoBO {

	/**
	 * A fixed serialVersionUID keeps serialized instances compatible when this class is rebuilt.
	 */
	private static final long serialVersionUID = -5261467674752356270L;
	/**
	 * 业务流程实例ID
	 */
	private String procInstId;
	/**
	 * 销售单主单Id
	 */
	private Long orderId;
	/**
	 * 销售单ID
	 */
	private Long saleOrderId;
	/**
	 * 单据来源
	 */
	private Integer orderSource;
	/**
	 * 取消原因
	 */
	private String cancelReason;
	/**
	 * 取消单文件List
	 */
	private List<DycProSaasOrderAccessoryBO> cancelOrderFileList;

}
