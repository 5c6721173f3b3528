// Stand-in for the order service's sale-order creation API: data object DycProOrderQuerySaleOrderDetailApiRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderQuerySaleOrderDetailApiRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private Integer orderSource;
    private Long orderId;
    private String saleOrderNo;
    private Long saleOrderId;
    private DycProOrderSaleStakeholderApiBO saleStakeholder;
    private Integer modelSettle;
    private BigDecimal totalSaleFee;
    private String accountNo;
    private List<DycProOrderSaleOrderItemApiBO> saleItemList;
    private String bomOrderNo;
    private String bomOrderId;
    private String remark;
    private String processCode;
    private String createOperId;
    private String createOperName;
    private DycProOrderOrdLogisticsRelaApiBO deliveryAddress;
    private DycProOrderOrdInvoiceApiBO invoice;
    private DycProOrderOrdLogisticsRelaApiBO invoiceAddress;
    private Date sendTime;
    private Integer sendType;
}
