/*
 * One selectable value of an SPU property, identified by ID and display text and held in that
 * property's value list; Lombok generates accessors, equality and toString.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DycProSaasSpuPropertyValueBO implements Serializable {

    private static final long serialVersionUID = -3097421292810893548L;

    /**
     * spu属性值id
     */
    private Long propertyValueId;

    /**
     * spu属性值名称
     */
    private String propertyValue;
}
