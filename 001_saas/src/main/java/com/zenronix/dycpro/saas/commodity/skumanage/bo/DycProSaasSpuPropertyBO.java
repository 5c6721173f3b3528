/*
 * Serializable SPU property with its ID, name and list of possible values, nested in the list
 * query response as a filter option, with Lombok-generated accessors.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class DycProSaasSpuPropertyBO implements Serializable {


    private static final long serialVersionUID = -8272457229266699578L;
    private Long propertyId;
    private String propertyName;
    private List<DycProSaasSpuPropertyValueBO> propertyValueList;
}
