// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailConfirmResultUpdateRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo.detail;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProBomOrderDetailConfirmResultUpdateRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private String total;
    private String totalPrice;
}
