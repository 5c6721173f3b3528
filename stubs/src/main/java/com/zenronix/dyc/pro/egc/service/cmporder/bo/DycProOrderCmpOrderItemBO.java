// Stand-in for the order service's comparison order item (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderCmpOrderItemBO implements Serializable {

    private static final long serialVersionUID = 3513851251635283039L;

    /**
     * 购物车ID
     */
    private String cartId;
}
