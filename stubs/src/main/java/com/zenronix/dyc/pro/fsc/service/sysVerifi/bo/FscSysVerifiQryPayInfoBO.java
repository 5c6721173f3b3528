// Stand-in for the finance service's pay log (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FscSysVerifiQryPayInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long busiOrderId;

    private Long subAccountId;

    private Long accountId;

    private Long orgId;

    private BigDecimal busiAmount;

    private Date createTime;
}
