// Stand-in for the finance service's sub-account info (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscSysVerifiQrySubAccountInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long subAccountId;

    private String subAccountName;

    private String accountNo;

    private String orgName;
}
