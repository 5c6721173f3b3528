// Stand-in for the commodity service's price API: data object DycProCommBomSkuPriceReqBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skuprice.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommBomSkuPriceReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Long> skuId;
}
