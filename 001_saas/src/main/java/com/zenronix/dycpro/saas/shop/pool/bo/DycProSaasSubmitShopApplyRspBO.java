/*
 * Response for a submitted shop application, adding the application id to the shared base response
 * fields.
 */
package com.zenronix.dycpro.saas.shop.pool.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;

@Data
public class DycProSaasSubmitShopApplyRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 5647386749341319752L;
    /**
     * 店铺申请单id
     **/
    private Long shopApplyId;
}
