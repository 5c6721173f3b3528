/*
 * Request that carries only relId, the key for an error-details lookup.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.io.Serializable;

/**
 * Equality rests on relId alone, so two requests with null ids are equal.
 */
@EqualsAndHashCode
@ToString
public class DycProSaasOrderQryBomErrInfoReqBO implements Serializable {
    private static final long serialVersionUID = 1L;

    @Getter
    @Setter
    @EqualsAndHashCode.Include
    private Long relId;
}
