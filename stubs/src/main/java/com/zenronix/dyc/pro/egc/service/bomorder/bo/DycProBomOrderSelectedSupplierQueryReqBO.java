// Stand-in for the order service's BOM-order API: data object DycProBomOrderSelectedSupplierQueryReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAddressBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class DycProBomOrderSelectedSupplierQueryReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long bomOrderId;
    private DycProOrderCreateOrderServiceReqAddressBO addressBo;
    private String accountNo;
    private String accountName;
    private String costCenterNo;
    private String costCenterName;
    private DycProOrderCreateOrderServiceReqAddressBO invoiceAddressBo;
    private DycProOrderCreateOrderServiceReqInvoiceBO invoiceBo;
    private String supplierCode;
    private Long userId;
    private String name;
    private String userName;
    private Long orgId;
    private String orgName;
    private String orgPath;
    private Long companyId;
    private String companyName;
    private String cellphone;
    private String remark;
    private Date sendTime;
    private Integer sendType;
    private String orderName;
    private BigDecimal bomTotalPurchaseFee;
}
