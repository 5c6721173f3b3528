// Stand-in for the order service's ladder price of a compared SKU (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProQrySkuStepPriceListRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal startNum;

    private BigDecimal endNum;

    private BigDecimal price;
}
