// Stand-in for the commodity service's SKU asked for in a goods query (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.math.BigDecimal;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommShoppingCartGoodsBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private Long spId;

    private BigDecimal num;

    private String key;

    private String skuCode;
}
