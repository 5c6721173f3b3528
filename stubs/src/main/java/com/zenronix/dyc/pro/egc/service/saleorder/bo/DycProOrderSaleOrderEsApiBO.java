// Stand-in for the order service's listed sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderSaleOrderEsApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orderId;

    private Long saleOrderId;

    private String saleOrderNo;

    private String createOperId;

    private String createOperName;

    private DycProOrderSaleStakeholderApiBO saleStakeholder;

    private List<DycProOrderSaleInspOrderEsApiBO> inspOrderList;

    private List<DycProOrderSaleOrderItemEsApiBO> saleItemList;
}
