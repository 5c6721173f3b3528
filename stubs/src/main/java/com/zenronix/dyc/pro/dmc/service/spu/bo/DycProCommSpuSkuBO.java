// Stand-in for the commodity service's SKU of a submitted SPU (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.spu.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommSpuSkuBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String skuName;

    private List<Object> propertyList;
}
