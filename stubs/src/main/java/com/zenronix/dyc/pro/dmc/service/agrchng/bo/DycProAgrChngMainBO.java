// Stand-in for the agreement service's change main info (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agrchng.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrChngMainBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long chngApplyId;

    private Long agrObjPrimaryId;

    private Long agrId;

    private Integer chngType;
}
