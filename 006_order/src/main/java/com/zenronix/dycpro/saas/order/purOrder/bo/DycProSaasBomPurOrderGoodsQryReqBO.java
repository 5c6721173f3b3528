/*
 * Request body for the BOM goods query: the inherited base fields plus one BOM order id.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasBomPurOrderGoodsQryReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = 1L;

    // bom单id
    private Long bomOrderId;
}
