// Stand-in for the commodity service's SKU API: data object DycProCommSpuComponentInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommSpuComponentInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String brandName;
    private String modelNo;
}
