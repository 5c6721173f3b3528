/*
 * Serializable holder for one SKU picture: its type code, URL and display order, with Lombok
 * generating accessors and equality.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description: SKU图片
 */
@Data
public class DycProSaasCommSkuPicApiBO implements Serializable {
	private static final long serialVersionUID = 2074008103232352131L;

	/**
	 * 图片类型
	 */
	private Integer picType;

	/**
	 * 图片路径
	 */
	private String picUrl;

	/**
	 * 图片排序
	 */
	private Integer showOrder;
}
