// Stand-in for the evaluation center's evaluation create answer (outside code, not available here).
package com.zenronix.uec.ability.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UecEvaluateCreateAbilityRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<Long> evaIds;
}
