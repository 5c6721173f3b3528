/*
 * Request keyed by bomId; equality ignores every field inherited from the base request.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderQueryBomInfoReqBO extends DycProSaasAccessReqBO {

    @EqualsAndHashCode.Include
    private String bomId;
}
