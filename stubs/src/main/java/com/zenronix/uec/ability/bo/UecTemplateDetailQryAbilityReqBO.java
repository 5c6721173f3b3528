// Stand-in for the evaluation center's template detail request (outside code, not available here).
package com.zenronix.uec.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UecTemplateDetailQryAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long modId;

    private String typeCode;
}
