/*
 * Reply to the add-goods call, adding a sku id and a failure reason to the inherited base response
 * fields.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;

import lombok.Data;

@Data
public class DycProSaasPurOrderGoodsAddRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 7300448431173675741L;
    /**
     * skuId
     */
    private Long skuId;
    /**
     * 失败原因
     */
    private String failedReason;
}
