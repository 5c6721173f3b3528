/*
 * Carries an order item's pickup details: a pickup type code, a self-pickup address as province,
 * city, county and street ids plus a detail line, and a start and end time kept as plain strings.
 * Lombok @Data generates getters, setters, equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * saas商品退货
 */
@Data
public class DycProSaasOrderPickwareEntityBO implements Serializable {

    /**
     * A fixed serial version lets saved or sent instances still deserialize after changes that
     * keep the fields compatible.
     */
    private static final long serialVersionUID = -8100092602886242847L;
    //提货方式
    private Integer pickwareType;
    //自提地址省id
    private Integer pickwareProvince;
    //自提地址市id
    private Integer pickwareCity;
    //自提地址区id
    private Integer pickwareCounty;
    //自提地址街道id
    private Integer pickwareVillage;
    //自提地址详细地址
    private String pickwareAddress;
    //提货时间起始
    private String pickwareStartTime;
    //提货时间结束
    private String pickwareEndTime;

}
