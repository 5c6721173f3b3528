// Stand-in for the order service's invoice of a sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderOrdInvoiceApiBO implements Serializable {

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
