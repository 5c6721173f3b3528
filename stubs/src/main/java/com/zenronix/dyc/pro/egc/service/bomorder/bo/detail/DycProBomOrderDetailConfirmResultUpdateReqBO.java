// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailConfirmResultUpdateReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo.detail;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProBomOrderDetailConfirmResultUpdateReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProBomOrderDetailConfirmResultUpdateBO> confirmResultList;
    private String allFlag;
    private String confirmResultCode;
    private String bomOrderId;
    private String supId;
}
