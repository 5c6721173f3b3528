// Stand-in for the commodity service's SKU stock list answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommQrySkuStockInfoListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProCommQrySkuStockInfoBO> rows;
}
