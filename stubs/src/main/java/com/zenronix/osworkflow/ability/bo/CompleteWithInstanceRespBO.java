// Stand-in for the workflow engine's complete-task response (outside code, not available here).
package com.zenronix.osworkflow.ability.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class CompleteWithInstanceRespBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String respCode;

    private String respDesc;
}
