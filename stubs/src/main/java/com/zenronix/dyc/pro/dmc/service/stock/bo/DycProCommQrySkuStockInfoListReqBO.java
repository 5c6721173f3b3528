// Stand-in for the commodity service's SKU stock list request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommQrySkuStockInfoListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> skuIdList;
}
