// Stand-in for the supply application service's submit response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.supplyapply.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSscSubmitSupplyApplyRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long supplyApplyId;
}
