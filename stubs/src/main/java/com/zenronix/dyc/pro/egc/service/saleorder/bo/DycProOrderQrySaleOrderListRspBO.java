// Stand-in for the order service's order list answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderQrySaleOrderListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProOrderSaleOrderInfoBO> rows;
}
