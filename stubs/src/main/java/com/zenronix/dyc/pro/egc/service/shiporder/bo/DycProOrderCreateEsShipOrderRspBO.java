// Stand-in for the order service's e-commerce ship order create response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderCreateEsShipOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 7355274100823575598L;

    /**
     * 发货单ID
     */
    private Long shipOrderId;
}
