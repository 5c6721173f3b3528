// Stand-in for the commodity service's SKU ladder price (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProQrySkuStepPriceInfoListRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal startNum;

    private BigDecimal endNum;

    private BigDecimal price;
}
