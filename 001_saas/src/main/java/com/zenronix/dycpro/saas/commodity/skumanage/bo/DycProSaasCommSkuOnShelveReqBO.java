/*
 * Request body for putting SKUs on or off the shelf: a reason, an operation flag, the SKU list and
 * a Boolean switch, plus inherited user fields.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @Description: 商品上下架 ReqBo
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasCommSkuOnShelveReqBO extends DycProBaseUserInfoBO {
	private static final long serialVersionUID = -3987956136313383180L;
	/**
	 * 上下架原因
	 */
	private String reason;
	/**
	 * 操作标识
	 */
	private Integer operFlag;
	/**
	 * 上下架的商品SKU信息
	 */
	private List<DycProCommSkuInfoBO> skuInfoList;

	/**
	 * 专业版是否上架其他商品
	 */
	private Boolean isProModeOnShelveOtherSku;
}
