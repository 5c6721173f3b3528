// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqInvoiceBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderCreateOrderServiceReqInvoiceBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Integer invoiceType;
    private String invoiceNo;
    private String buyerName;
    private String relaPhone;
    private String fixPhone;
    private String bankAccount;
    private String depositBank;
    private String companyAddress;
}
