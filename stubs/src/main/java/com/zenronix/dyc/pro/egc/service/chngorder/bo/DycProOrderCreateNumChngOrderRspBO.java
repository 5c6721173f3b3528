// Stand-in for the order service's quantity change order answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCreateNumChngOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long chngOrderId;

    private Long auditId;
}
