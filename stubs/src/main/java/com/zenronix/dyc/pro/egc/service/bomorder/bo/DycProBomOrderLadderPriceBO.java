// Stand-in for the order service's BOM-order API: data object DycProBomOrderLadderPriceBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderLadderPriceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String startNumber;
    private String endNumber;
    private String supplierPrice;
    private String marketPrice;
    private String salePrice;
    private String price;
}
