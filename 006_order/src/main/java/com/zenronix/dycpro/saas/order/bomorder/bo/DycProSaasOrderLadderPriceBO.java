/*
 * Holds one price tier of a quantity ladder: start and end counts with market, plain, sale and
 * supplier prices, all kept as text.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * Equality and hash cover all six fields, and none is excluded.
 */
@EqualsAndHashCode
@ToString
public class DycProSaasOrderLadderPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String endNumber;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String marketPrice;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String price;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String salePrice;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String startNumber;
    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private String supplierPrice;
}
