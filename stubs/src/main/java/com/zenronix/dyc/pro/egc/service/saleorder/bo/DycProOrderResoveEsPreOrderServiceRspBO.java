// Stand-in for the order service's e-commerce pre-order result answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderResoveEsPreOrderServiceRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private Long auditId;

    private String userId;
}
