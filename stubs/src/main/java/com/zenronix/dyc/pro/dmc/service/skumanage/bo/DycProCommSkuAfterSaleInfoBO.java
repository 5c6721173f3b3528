// Stand-in for the commodity service's SKU API: data object DycProCommSkuAfterSaleInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommSkuAfterSaleInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer returnTimeLimit;
    private Integer changeTimeLimit;
    private Integer maintainTimeLimit;
    private Integer returnType;
}
