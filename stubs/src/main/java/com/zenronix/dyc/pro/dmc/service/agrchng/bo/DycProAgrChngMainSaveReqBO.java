// Stand-in for the agreement service's change save request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agrchng.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrChngMainSaveReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Integer operType;

    private DycProAgrChngMainBO agrChngInfo;

    private Boolean approveSwitch;
}
