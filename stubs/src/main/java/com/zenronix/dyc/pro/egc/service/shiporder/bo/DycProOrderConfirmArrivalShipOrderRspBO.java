// Stand-in for the order service's ship order arrival confirm response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderConfirmArrivalShipOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 6781340331860905682L;

    /**
     * 退回单品
     */
    private List<DycProOrderReturnSkuBO> returnSkuList;
}
