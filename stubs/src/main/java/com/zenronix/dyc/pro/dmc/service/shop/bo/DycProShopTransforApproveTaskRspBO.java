// Stand-in for the shop service's transfer notice answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProShopTransforApproveTaskRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
