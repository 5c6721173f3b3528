// Stand-in for the commodity service's SKU stock (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProCommQrySkuStockInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private BigDecimal originNum;

    private BigDecimal totalNum;

    private BigDecimal unsaleNum;

    private BigDecimal saledNum;

    private Integer decimalLimit;
}
