// Stand-in for the order service's BOM-order API: data object DycProBomOrderCopySaleOrderReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqAddressBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderCopySaleOrderReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private DycProOrderCreateOrderServiceReqAddressBO addressBo;
    private DycProOrderCreateOrderServiceReqAddressBO invoiceAddressBo;
    private DycProOrderCreateOrderServiceReqInvoiceBO invoiceBo;
    private Long oldSaleOrderId;
    private String bomOrderId;
    private String bomOrderNo;
}
