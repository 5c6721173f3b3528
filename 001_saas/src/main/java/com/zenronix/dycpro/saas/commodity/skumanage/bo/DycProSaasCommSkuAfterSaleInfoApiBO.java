/*
 * Serializable after-sale terms of a SKU: return, exchange and repair, each an Integer flag paired
 * with a time limit in days. The fields are boxed, so an unset flag or limit is null rather than
 * zero.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;

import lombok.Data;
import lombok.ToString;

/**
 * SKU售后信息
 */
@Data
@ToString
public class DycProSaasCommSkuAfterSaleInfoApiBO implements Serializable {

    private static final long serialVersionUID = 5520986614372041783L;
    /**
     * 是否支持退货
     */
    private Integer isAllowReturn;
    /**
     * 退货时限（天）
     */
    private Integer returnTimeLimit;
    /**
     * 是否支持换货
     */
    private Integer isAllowChange;
    /**
     * 换货时限（天）
     */
    private Integer changeTimeLimit;
    /**
     * 是否支持维修
     */
    private Integer isAllowMaintain;
    /**
     * 维修时限（天）
     */
    private Integer maintainTimeLimit;
}
