// Stand-in for the commodity service's purchase authority request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommPurchaseAuthByBuyReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> skuIds;

    private List<Long> agrItemIds;

    private String orgPath;
}
