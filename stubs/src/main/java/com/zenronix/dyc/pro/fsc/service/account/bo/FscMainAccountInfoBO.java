// Stand-in for the finance service's main account (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscMainAccountInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long accountId;

    private String accountNo;

    private String accountName;
}
