// Stand-in for the finance service's sub-account API: data object FscCheckSubAccountReqBO (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class FscCheckSubAccountReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private BigDecimal payAmount;

    private String accountNo;
}
