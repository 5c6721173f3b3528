// Stand-in for the finance service's main-account credit request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscMainAccountCreditReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Long accountId;

    private String accountName;

    private BigDecimal creditAmount;

    private BigDecimal changeCreditAmount;

    private String remark;
}
