// Stand-in for the finance service's sub-account (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscQrySubAccountBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subAccountNo;

    private String subAccountName;
}
