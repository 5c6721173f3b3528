/*
 * One tier of a ladder price: a unit price that applies from a start quantity to an end quantity,
 * all kept as strings.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasPurOrderLadderPriceBO implements Serializable {
    private static final long serialVersionUID = -8342246546011351083L;

    /**
     * 起始数量
     * */
    private String startNumber;

    /**
     * 单价
     * */
    private String price;

    /**
     * 截止数量
     * */
    private String endNumber;
    
}
