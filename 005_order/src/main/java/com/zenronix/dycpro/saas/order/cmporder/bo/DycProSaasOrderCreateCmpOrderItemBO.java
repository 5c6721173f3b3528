/*
 * One comparison order line, identified only by the shopping cart id string it is built from.
 */
package com.zenronix.dycpro.saas.order.cmporder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 比选单明细
 */
@Data
public class DycProSaasOrderCreateCmpOrderItemBO implements Serializable {

    private static final long serialVersionUID = 938000012977087399L;

    /**
     * 购物车id
     */
    private String cartId;
}
