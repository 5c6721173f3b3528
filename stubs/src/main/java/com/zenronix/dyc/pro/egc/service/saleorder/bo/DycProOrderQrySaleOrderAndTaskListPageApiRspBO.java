// Stand-in for the order service's sale orders with open tasks page answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderQrySaleOrderAndTaskListPageApiRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProOrderSaleOrderAndTaskApiBO> rows;

    private Integer recordsTotal;
}
