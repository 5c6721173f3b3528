// Stand-in for the finance service's reconciliation line (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

@Data
public class FscSysVerifiAccountDetailReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long accessoryId;

    private Long subId;

    private Long orgId;

    private String orgName;

    private String subAccountName;

    private String accountNo;

    private Long costCenterId;

    private String costCenterName;

    private Long accountId;

    private String accountName;

    private Integer status;

    private Date createTime;

    private String orderNo;

    private BigDecimal orderAmount;

    private BigDecimal creditAmount;

    private BigDecimal afterSalesAmount;

    private BigDecimal abnormalChangeAmount;
}
