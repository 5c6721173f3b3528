// Stand-in for the commodity service's purchase authority answer (SKUs the org may not buy) (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommPurchaseAuthByBuyRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProCommPurchaseAuthByBuyBO> rows;
}
