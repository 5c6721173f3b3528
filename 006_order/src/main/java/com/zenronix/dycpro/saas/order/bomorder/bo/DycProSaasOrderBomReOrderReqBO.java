/*
 * Requests a new order from an existing BOM order, where the BOM id and an order type choose what
 * is reordered. Two separate address objects cover delivery and invoice mailing, and the invoice
 * details reuse the sale-order invoice type. The user id, user name and sub-account number say who
 * places the order and under which sub-account.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderAddressBO;
import lombok.Data;

import java.io.Serializable;

/**
 * BOM单重新下单入参
 */
@Data
public class DycProSaasOrderBomReOrderReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BOM单ID
     */
    private String bomOrderId;
    /**
     * 下单类型
     */
    private String orderType;
    /**
     * 收货地址
     */
    private DycProSaasOrderAddressBO addressBo;
    /**
     * 发票邮寄地址
     */
    private DycProSaasOrderAddressBO invoiceAddressBo;
    /**
     * 发票信息
     */
    private DycProOrderCreateOrderServiceReqInvoiceBO invoiceBo;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 子账户编码
     */
    private String accountNo;
}
