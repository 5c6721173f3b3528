/*
 * Serializable holder for one SKU price record: an ID, a priority and six BigDecimal values, with
 * Lombok generating accessors and equality.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * @Description: SKU价格
 */
@Data
public class DycProSaasCommSkuPriceApiBO implements Serializable {
	/**
	 * The fixed serial version keeps serialized instances readable while it is unchanged; no field
	 * has a default, so each starts as null.
	 */
	private static final long serialVersionUID = 7719563801287450798L;
	/**
	 * ID
	 */
	private Long priceId;

	/**
	 * 优先级
	 */
	private Integer priority;

	/**
	 * 市场价
	 */
	private BigDecimal marketPrice;

	/**
	 * 指导价
	 */
	private BigDecimal guidedPrice;

	/**
	 * 三方参考价
	 */
	private BigDecimal thirdReferPrice;

	/**
	 * 供应商价格
	 */
	private BigDecimal supplierPrice;

	/**
	 * 销售价
	 */
	private BigDecimal salePrice;

	/**
	 * 折扣率
	 */
	private BigDecimal discountRate;
}
