// Stand-in for the evaluation center's audit order create answer (outside code, not available here).
package com.zenronix.uec.ability.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UecAuditOrderCreateAbilityRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long auditOrderId;
}
