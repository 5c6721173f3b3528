// Stand-in for the order service's sale order cancel answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCancelSaleOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<DycProOrderSaleOrderItemApiBO> saleOrderItemList;

    private String procInstId;

    private String auditProcInstId;

    private Long auditObjId;

    private String subAccountNo;

    private String payAmount;

    private String busiOrderId;

    private String busiOrderNo;

    private String saleOrderId;

    private String saleOrderNo;

    private String userId;

    private String userName;

    private Integer busiOrderType;

    private Integer busiCategory;
}
