// Stand-in for the commodity service's price API: data object DycProCommBomSkuPriceListRspBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skuprice.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommBomSkuPriceListRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProCommBomSkuStepPriceBO> ladderPrice;
}
