// Stand-in for the evaluation center's star item (outside code, not available here).
package com.zenronix.uec.common.bo.mod;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class ConfStarItemBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String itemCode;

    private String itemName;

    private List<ConfItemLevelBO> itemLevelList;
}
