// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCreateOrderServiceRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private Long orderId;
    private String orderNo;
    private List<DycProOrderCreateOrderServiceRspSaleOrderBO> saleOrderList;
    private Long auditId;
}
