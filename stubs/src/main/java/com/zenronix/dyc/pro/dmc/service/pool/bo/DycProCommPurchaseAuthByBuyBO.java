// Stand-in for the commodity service's purchase authority of one SKU (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommPurchaseAuthByBuyBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private boolean buyFlag;
}
