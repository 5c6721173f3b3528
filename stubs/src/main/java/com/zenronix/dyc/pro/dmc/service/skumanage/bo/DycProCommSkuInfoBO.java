// Stand-in for the commodity service's SKU named in a shelf request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommSkuInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;
}
