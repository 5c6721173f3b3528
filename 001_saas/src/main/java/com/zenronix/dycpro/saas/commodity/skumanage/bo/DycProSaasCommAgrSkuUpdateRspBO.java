/*
 * Response to an agreement SKU update, returning the SKU id and an audit package id alongside the
 * base response fields.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.ToString;

/**
 * 协议上下架sku返回物
 */
@Data
@ToString
public class DycProSaasCommAgrSkuUpdateRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 8434668360528392897L;

    private Long skuId;
    private Long auditPackageId;
}
