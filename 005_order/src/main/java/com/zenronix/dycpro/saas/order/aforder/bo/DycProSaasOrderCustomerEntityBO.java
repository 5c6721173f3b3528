/*
 * Holds the customer contact details of an after-sale record as five plain strings. Lombok @Data
 * generates the accessors, equals, hashCode and toString, and Serializable allows instances to be
 * serialized.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * <pre>
 * 描述：售后消息 售后主表 customer 实体类
 * </pre>
 *
 */
@Data
public class DycProSaasOrderCustomerEntityBO implements Serializable {


    /**
     * A fixed serial version keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 8872575479149389009L;
    /**
     * 客户联系人姓名
     */
    private String customerContactName;
    /**
     * 客户电话
     */
    private String customerTel;
    /**
     * 客户手机
     */
    private String customerMobilePhone;
    /**
     * 客户电子邮箱
     */
    private String customerEmail;
    /**
     * 客户邮编
     */
    private String customerPostcode;
}
