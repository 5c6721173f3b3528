// Stand-in for the finance service's sub-account info query request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class FscSysVerifiQrySubAccountInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> subAccountIdList;
}
