/*
 * Holds the return method code and a return address as four region ids plus a detail line, shaped
 * like the pickup BO but with no time window.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * saas退货模块
 */
@Data
public class DycProSaasOrderReturnwareEntityBO  implements Serializable {

    private static final long serialVersionUID = 359286779012838519L;
    //退货方式
    private Integer returnwareTyp;
    //自提地址省id
    private Integer returnwareProvince;
    //自提地址市id
    private Integer returnwareCity;
    //自提地址区id
    private Integer returnwareCounty;
    //自提地址街道id
    private Integer returnwareVillage;
    //自提地址详细地址
    private String returnwareAddress;

}
