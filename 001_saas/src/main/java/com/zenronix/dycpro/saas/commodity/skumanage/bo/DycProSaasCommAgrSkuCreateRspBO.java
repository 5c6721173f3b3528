/*
 * Response to creating an agreement SKU, returning the new SKU's id and an audit package id
 * alongside the base response fields.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.ToString;

/**
 * 创建协议sku返回
 */
@Data
@ToString
public class DycProSaasCommAgrSkuCreateRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 396908587817121263L;

    private Long skuId;
    private Long auditPackageId;
}
