/*
 * Response of a SKU put-on-shelf call. It adds no fields, so the caller reads the result only from
 * the inherited base response fields.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.ToString;

/**
 * @Description: 商品上架 RspBo
 */
@Data
@ToString(callSuper = true)
public class DycProSaasCommSkuOnShelveRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 829820346L;
}
