// Stand-in for the evaluation center's audit order create request (outside code, not available here).
package com.zenronix.uec.ability.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class UecAuditOrderCreateAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private Integer objBusiType;

    private Long userId;

    private String username;

    private Long objId;

    private Integer objType;
}
