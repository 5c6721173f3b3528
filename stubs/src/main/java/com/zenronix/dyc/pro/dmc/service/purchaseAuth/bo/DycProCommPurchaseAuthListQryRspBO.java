// Stand-in for the commodity service's purchase authority query answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommPurchaseAuthListQryRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private DycProCommPurchaseAuthBO row;
}
