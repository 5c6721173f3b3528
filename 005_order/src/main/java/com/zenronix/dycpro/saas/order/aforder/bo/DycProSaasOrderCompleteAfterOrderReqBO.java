package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

/**
 * 电商Saas订单售后单结单 ReqBO
 *
 */
@Data
public class DycProSaasOrderCompleteAfterOrderReqBO extends DycProBaseUserInfoBO {

	/**
	 * Fixed serialVersionUID keeps serialized forms compatible across deployments.
	 */
	private static final long serialVersionUID = 1484316919077110795L;
	/**
	 * 意向单 id
	 */
	private Long orderId;

	/**
	 * 售后单id
	 */
	private Long afOrderId;

	/**
	 * 订单来源 1-Saas平台（oss）
	 */
	private Integer orderSource;

	/**
	 * 售后处理结果 0 已撤销，6 已驳回，8 已完成
	 */
	private Integer flag;

	/**
	 * 供应商编码（父帐号,可选）
	 */
	private String supId;

	/**
	 * 采购单编号
	 */
	private String SaleOrderNoExt;

	/**
	 * 外部单行Id
	 */
	private String extAfId;
}
