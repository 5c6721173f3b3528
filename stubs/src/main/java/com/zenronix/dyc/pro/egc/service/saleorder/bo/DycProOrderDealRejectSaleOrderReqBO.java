// Stand-in for the order service's supplier-rejection handling request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDealRejectSaleOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long saleOrderId;

    private Integer operType;
}
