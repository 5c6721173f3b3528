// Stand-in for the evaluation center's template (outside code, not available here).
package com.zenronix.uec.common.bo.mod;

import java.io.Serializable;
import lombok.Data;

@Data
public class TemplateBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long modId;
}
