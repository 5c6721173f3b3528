// Stand-in for the consultation service's submit response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSscSubmitConsultRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long consultId;
}
