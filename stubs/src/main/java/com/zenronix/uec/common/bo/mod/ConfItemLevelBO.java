// Stand-in for the evaluation center's star level choice (outside code, not available here).
package com.zenronix.uec.common.bo.mod;

import java.io.Serializable;
import lombok.Data;

@Data
public class ConfItemLevelBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer isDefault;

    private Integer levelValue;
}
