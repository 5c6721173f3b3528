// Stand-in for the agreement service's change save response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agrchng.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrChngMainSaveRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private Long chngApplyId;

    private String chngApplyNo;

    private Long agrObjPrimaryId;

    private Long agrId;
}
