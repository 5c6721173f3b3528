// Stand-in for the order service's BOM-order API: data object DycProBomOrderRelErrCancelRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderRelErrCancelRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long orderId;
    private DycProOrderQuerySaleOrderDetailApiRspBO saleOrderBO;
    private Long id;
    private Long saleOrderId;
    private String saleOrderStatus;
    private String createdResult;
}
