// Stand-in for the evaluation center's template list request (outside code, not available here).
package com.zenronix.uec.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UecTemplateListQryAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer state;

    private String sysCode;

    private String typeCode;
}
