// Stand-in for the order service's BOM-order API: data object DycProBomOrderWithRelRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderWithRelRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderStatus;
    private String bomOrderDesc;
    private DycProOrderQuerySaleOrderDetailApiRspBO saleOrderBO;
    private String cancelFlag;
    private String bomOrderNo;
    private Long relId;
}
