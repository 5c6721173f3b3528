// Stand-in for the order service's whole-order cancel answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCancelAllOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProOrderSaleOrderItemApiBO> saleOrderItemList;

    private String orderSource;

    private List<DycProOrderCancelAllAccountBO> cancelAccountList;

    private List<String> procInstIdList;

    private String auditProcInstId;

    private Long auditObjId;
}
