// Stand-in for the evaluation center's template detail answer (outside code, not available here).
package com.zenronix.uec.ability.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.uec.common.bo.mod.ConfBaseFieldBO;
import com.zenronix.uec.common.bo.mod.TemplateBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UecTemplateDetailQryAbilityRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private TemplateBO templateInfo;

    private List<ConfBaseFieldBO> baseFieldList;
}
