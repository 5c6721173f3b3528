// Stand-in for the order service's sale-order creation API: data object UocOrderSpuSnapshotBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UocOrderSpuSnapshotBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long skuId;
    private Long orderId;
    private Long upcId;
}
