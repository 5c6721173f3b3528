package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * One sale property of a SKU with the value it takes.
 */
@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DycProSaasSkuPropertyBO implements Serializable {

    /**
     * The hash uses all four mutable fields. Changing one after the object is put in a HashSet or
     * HashMap makes the entry unreachable.
     */
    private static final long serialVersionUID = 4061925317840556128L;
    /**
     * 属性id
     */
    private Long propertyId;
    /**
     * 属性名称
     */
    private String propertyName;
    /**
     * 属性值id
     */
    private Long propertyValueId;
    /**
     * 属性值名称
     */
    private String propertyValue;
}
