// Stand-in for the order service's order-by-outside-id answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderQueryOrderByOutIdApiRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long orderId;
}
