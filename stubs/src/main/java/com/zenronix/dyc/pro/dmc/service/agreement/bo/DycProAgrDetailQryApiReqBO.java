// Stand-in for the agreement service's detail request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProAgrDetailQryApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long agrId;
}
