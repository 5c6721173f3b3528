// Stand-in for the finance service's sub-account info query answer (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSysVerifiQrySubAccountInfoRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<FscSysVerifiQrySubAccountInfoBO> subAccountInfoBOList;
}
