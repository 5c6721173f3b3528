/*
 * Gathers the data of one order creation in a single serializable object. Many fields share name
 * and type with the create-order request, including the addresses, invoice, attachments,
 * commodityBos and the Long traceId, so a name-based property copy carries them across. The
 * request's BOM pre-order flag, confirm flag and BOM purchase total have no counterpart here.
 * Beyond the request, the context holds completed items in commodityInfos next to the raw
 * commodityBos, supplier, agreement and operations-center details, organisation and company
 * identity, and createOrderResult, which uses the sale-order creation response type.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderAccessoryApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceReqInvoiceBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCreateOrderServiceRspBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 下单上下文：由下单入参复制而来，下单过程中逐步补全
 */
@Data
public class DycProSaasOrderCreateOrderContextBO implements Serializable {
    /**
     * Fixed serial id, so keep it unchanged while the fields stay compatible. The totals, such as
     * totalSaleFee, totalUnOrderPrice, totalTransFee and totalOrderPrice, are BigDecimal. Compare
     * them with compareTo, because equals also checks scale, which makes 2.0 differ from 2.00.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 销售单创建结果
     */
    private DycProOrderCreateOrderServiceRspBO createOrderResult;
    /**
     * 采购需求单编码
     */
    private String purOrderNo;
    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 用户名称
     */
    private String userName;
    /**
     * 采购人ID
     */
    private String purUserId;
    /**
     * 采购人
     */
    private String purUserName;
    /**
     * 不可下单商品总金额
     */
    private BigDecimal totalUnOrderPrice;
    /**
     * 销售总金额
     */
    private BigDecimal totalSaleFee;
    /**
     * 补全后的下单商品
     */
    private List<DycProSaasOrderCommodityFillInBO> commodityInfos;
    /**
     * 子账户编码
     */
    private String accountNo;
    /**
     * 姓名
     */
    private String name;
    /**
     * 流程编码
     */
    private String processKey;
    /**
     * 下单商品
     */
    private List<DycProSaasOrderCommodityBO> commodityBos;
    /**
     * 机构ID
     */
    private Long orgId;
    /**
     * 机构名称
     */
    private String orgName;
    /**
     * 链路ID
     */
    private Long traceId;
    /**
     * 机构路径
     */
    private String orgPath;
    /**
     * 单位ID
     */
    private Long companyId;
    /**
     * 单位名称
     */
    private String companyName;
    /**
     * 运费
     */
    private BigDecimal totalTransFee;
    /**
     * 备注
     */
    private String remark;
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
     * 发票信息
     */
    private DycProOrderCreateOrderServiceReqInvoiceBO invoiceBo;
    /**
     * 运营中心信息
     */
    private DycProSaasOrderProfessionalDetailBO professionalDetailBO;
    /**
     * 供应商信息
     */
    private List<DycProSaasOrderSupplierInfoBO> supplierBos;
    /**
     * 协议信息
     */
    private List<DycProSaasOrderAgreementBO> agreementInfos;
    /**
     * 收货地址
     */
    private DycProSaasOrderAddressBO addressBo;
    /**
     * 发票邮寄地址
     */
    private DycProSaasOrderAddressBO invoiceAddressBo;
    /**
     * 附件
     */
    private List<DycProOrderAccessoryApiBO> attachBos;
    /**
     * 订单名称
     */
    private String orderName;
    /**
     * BOM单编码
     */
    private String bomOrderNo;
    /**
     * BOM单ID
     */
    private String bomOrderId;
    /**
     * 采购需求单ID
     */
    private String purOrderId;
    /**
     * 成本中心编码
     */
    private String costCenterNo;
    /**
     * 成本中心名称
     */
    private String costCenterName;
    /**
     * 账户名称
     */
    private String accountName;
    /**
     * 非固化供应商（1 是）
     */
    private Integer isNoSupllier;
    /**
     * 订单总金额
     */
    private BigDecimal totalOrderPrice;
}
