// Stand-in for the commodity service's stock deduct/return response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommSkuStockDeductRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
