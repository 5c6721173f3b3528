// Stand-in for the commodity service's goods query answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommShoppingCartGoodsQryRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProCommShoppingCartGoodsInfoBO> skuInfoList;
}
