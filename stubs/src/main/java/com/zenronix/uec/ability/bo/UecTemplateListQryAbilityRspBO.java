// Stand-in for the evaluation center's template list answer (outside code, not available here).
package com.zenronix.uec.ability.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.uec.common.bo.mod.TemplateBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UecTemplateListQryAbilityRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<TemplateBO> rows;
}
