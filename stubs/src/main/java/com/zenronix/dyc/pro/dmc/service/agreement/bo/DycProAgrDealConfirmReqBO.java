// Stand-in for the agreement service's confirm request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrDealConfirmReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Long agrObjPrimaryId;

    private Long chngApplyId;

    private Integer confirmType;

    private Integer operType;

    private Boolean approveSwitch;
}
