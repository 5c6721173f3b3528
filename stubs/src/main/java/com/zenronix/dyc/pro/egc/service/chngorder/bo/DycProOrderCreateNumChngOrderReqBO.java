// Stand-in for the order service's quantity change order request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCreateNumChngOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Long saleOrderId;

    private BigDecimal chngFee;

    private Boolean needAudit;
}
