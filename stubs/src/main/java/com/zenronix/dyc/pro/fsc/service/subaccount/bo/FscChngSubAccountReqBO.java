// Stand-in for the finance service's sub-account change request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class FscChngSubAccountReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String subAccountNo;

    private Boolean cutFLag;

    private BigDecimal payAmount;

    private Integer busiOrderType;

    private Integer busiCategory;

    private Long busiOrderId;

    private String busiOrderNo;

    private String saleOrderId;

    private String saleOrderNo;

    private Long userId;

    private String userName;

    private String subAccountId;

    private String accountNo;
}
