// Stand-in for the order service's item of a listed sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderSaleOrderItemEsApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String skuName;
}
