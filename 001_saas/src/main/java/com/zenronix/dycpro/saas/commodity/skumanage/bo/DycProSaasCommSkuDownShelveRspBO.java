/*
 * Response of a SKU take-off-shelf call. It adds no fields, so the caller reads the result only
 * from the inherited base response fields.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.ToString;

/**
 * @Description: 商品下架 RspBo
 */
@Data
@ToString(callSuper = true)
public class DycProSaasCommSkuDownShelveRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 69164231L;
}
