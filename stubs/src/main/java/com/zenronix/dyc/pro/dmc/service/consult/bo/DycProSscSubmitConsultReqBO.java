// Stand-in for the consultation service's submit request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSscSubmitConsultReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Integer consultType;
}
