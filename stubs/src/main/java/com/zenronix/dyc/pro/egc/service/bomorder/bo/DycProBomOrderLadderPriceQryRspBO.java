// Stand-in for the order service's BOM-order API: data object DycProBomOrderLadderPriceQryRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Data
public class DycProBomOrderLadderPriceQryRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Map<String, List<DycProBomOrderLadderPriceBO>> ladderPriceMap;
}
