// Stand-in for the consultation service's chosen-quotes request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSscSubmitChosenInfoReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Long consultId;

    private Integer chosenType;

    private String chosenReason;
}
