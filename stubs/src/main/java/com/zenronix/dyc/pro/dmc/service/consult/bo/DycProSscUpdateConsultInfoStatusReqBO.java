// Stand-in for the consultation service's status update request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSscUpdateConsultInfoStatusReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long consultId;

    private Integer consultStatus;
}
