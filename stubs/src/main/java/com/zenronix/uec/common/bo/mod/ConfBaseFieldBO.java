// Stand-in for the evaluation center's template field (outside code, not available here).
package com.zenronix.uec.common.bo.mod;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class ConfBaseFieldBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fieldCode;

    private List<ConfStarItemBO> starItemList;
}
