// Stand-in for the commodity service's SKU query request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderQrySkuInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String extSkuId;

    private List<String> extSkuIds;

    private List<Long> skuIds;

    private Long skuId;
}
