// Stand-in for the commodity service's purchase authority of an org (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommPurchaseAuthBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> catalogIds;
}
