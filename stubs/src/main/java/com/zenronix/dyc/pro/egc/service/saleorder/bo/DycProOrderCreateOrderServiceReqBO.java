// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class DycProOrderCreateOrderServiceReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProOrderCreateOrderServiceReqCommodityBO> orderItems;
    private BigDecimal totalSaleFee;
    private BigDecimal totalPurchaseFee;
    private String bomOrderNo;
    private String bomPreOrderFlag;
    private DycProOrderCreateOrderServiceReqAddressBO receiverAddress;
    private DycProOrderCreateOrderServiceReqAddressBO invoiceAddress;
    private DycProOrderCreateOrderServiceReqInvoiceBO uocOrdInvoice;
    private String orderName;
    private Integer orderType;
    private Integer orderLevel;
    private String userType;
    private BigDecimal totalTransFee;
    private List<DycProOrderCreateOrderServiceReqSupplierInfoBO> supplierBos;
    private DycProOrderCreateOrderServiceReqProfessionalBO operating;
    private List<DycProOrderAccessoryApiBO> accessoryList;
    private List<DycProOrderCreateOrderServiceReqAgrInfoBO> agrInfoList;
    private String accountNo;
    private String accountName;
    private String costCenterNo;
    private String costCenterName;
    private Long userId;
    private String name;
    private String userName;
    private Long orgId;
    private String orgName;
    private String orgPath;
    private Long companyId;
    private String companyName;
    private String purContactName;
    private String purMobile;
    private String purNeedName;
    private String purNeedMobile;
    private String remark;
    private Date sendTime;
    private Integer sendType;
    private String bomOrderId;
    private String purOrderId;
    private Long orderId;
    private Long traceId;
    private String purOrderNo;
    private String processCode;
}
