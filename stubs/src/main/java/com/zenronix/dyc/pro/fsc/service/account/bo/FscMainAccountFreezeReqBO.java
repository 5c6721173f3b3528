// Stand-in for the finance service's main-account freeze request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscMainAccountFreezeReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Long accountId;

    private String accountNo;

    private String remark;
}
