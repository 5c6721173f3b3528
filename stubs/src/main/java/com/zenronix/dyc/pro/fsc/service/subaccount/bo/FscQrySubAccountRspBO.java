// Stand-in for the finance service's sub-account API: data object FscQrySubAccountRspBO (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQrySubAccountRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
}
