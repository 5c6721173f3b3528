/*
 * Carries a create-order request on top of the inherited user info, and Lombok equality includes
 * those inherited fields because callSuper is true. The mode switches are the string flags
 * bomPreOrderFlag and orderConfirm and the boxed Integer isNoSupllier, so each can be null and
 * must be compared by value. The request says where the order comes from (BOM order and
 * purchase-requirement ids and number), what is ordered, where it goes and how it is invoiced. It
 * also says who places, buys and needs it, with delivery time and mode, BigDecimal totals for BOM
 * purchase and freight, and attachments.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderAccessoryApiBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 下单入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasOrderCreateOrderReqBO extends DycProBaseUserInfoBO {
    /**
     * Fixed at 1L, and a serialized copy must carry this same id to be read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * BOM预下单标识（1 是）
     */
    private String bomPreOrderFlag;
    /**
     * BOM单ID
     */
    private String bomOrderId;
    /**
     * 采购需求单ID
     */
    private String purOrderId;
    /**
     * 确认下单（1 忽略不可下单商品）
     */
    private String orderConfirm;
    /**
     * BOM单采购总金额
     */
    private BigDecimal bomTotalPurchaseFee;
    /**
     * 非固化供应商（1 是）
     */
    private Integer isNoSupllier;
    /**
     * 采购需求单编码
     */
    private String purOrderNo;
    /**
     * 收货地址
     */
    private DycProSaasOrderAddressBO addressBo;
    /**
     * 发票信息
     */
    private DycProOrderCreateOrderServiceReqInvoiceBO invoiceBo;
    /**
     * 发票邮寄地址
     */
    private DycProSaasOrderAddressBO invoiceAddressBo;
    /**
     * 子账户编码
     */
    private String accountNo;
    /**
     * 下单商品
     */
    private List<DycProSaasOrderCommodityBO> commodityBos;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 账户名称
     */
    private String accountName;
    /**
     * 成本中心编码
     */
    private String costCenterNo;
    /**
     * 成本中心名称
     */
    private String costCenterName;
    /**
     * 订单名称
     */
    private String orderName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 流程编码
     */
    private String processKey;
    /**
     * 下单人
     */
    private String purPlaceOrderName;
    /**
     * 采购人电话
     */
    private String purMobile;
    /**
     * 需求人
     */
    private String purNeedName;
    /**
     * 需求人电话
     */
    private String purNeedMobile;
    /**
     * 送货时间
     */
    private Date sendTime;
    /**
     * 送货方式
     */
    private Integer sendType;
    /**
     * 运费
     */
    private BigDecimal totalTransFee;
    /**
     * 链路ID
     */
    private Long traceId;
    /**
     * 附件
     */
    private List<DycProOrderAccessoryApiBO> attachBos;
}
