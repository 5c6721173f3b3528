// Stand-in for the commodity service's price API: data object DycProCommSkuPriceInfoRspDTO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.price.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommSkuPriceInfoRspDTO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<Object> ladderprice;
}
