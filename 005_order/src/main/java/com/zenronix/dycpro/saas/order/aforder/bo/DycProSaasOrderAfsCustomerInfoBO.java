/*
 * Serializable Lombok bean holding applicant name, contact name and mobile number as plain
 * strings, with no format or presence checks.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 客户信息
 */
@Data
public class DycProSaasOrderAfsCustomerInfoBO implements Serializable {

    private static final long serialVersionUID = -57678394564280042L;
    /**
     * 申请人
     */
    private String customerName;
    /**
     * 联系人
     */
    private String customerContactName;
    /**
     * 手机号码
     */
    private String customerMobilePhone;

}
