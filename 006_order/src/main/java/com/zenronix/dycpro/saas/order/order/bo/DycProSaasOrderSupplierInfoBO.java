/*
 * Supplier details attached to an order: a numeric id, a code, a name, an organisation path, and
 * the contact's name, phone and email. Here supplierId is a Long, unlike the string supplier ids
 * on items.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 下单供应商信息
 */
@Data
public class DycProSaasOrderSupplierInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 供应商编码
     */
    private String supplierCode;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商机构路径
     */
    private String supOrgPath;
    /**
     * 供应商联系人
     */
    private String supRelaName;
    /**
     * 供应商联系人电话
     */
    private String supRelaMobile;
    /**
     * 联系人邮箱
     */
    private String contactEmail;
}
