/*
 * Serializable request object with no fields; Lombok @Data still generates equals, hashCode and
 * toString.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasMallSeAppUserSearchRecordReqBO  implements Serializable {
    private static final long serialVersionUID = 5392212806844144475L;
}
