// Stand-in for the maker's e-commerce supplier gateway pre-order submit request (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 电商预订单下单入参
 */
@Data
public class DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO implements Serializable {

    private static final long serialVersionUID = 3812658220581743857L;

    /**
     * 接口地址
     */
    private String url;

    /**
     * 电商客户编码
     */
    private String hsn;

    /**
     * 订单ID
     */
    private Long orderId;

    /**
     * 销售单ID
     */
    private Long objId;

    /**
     * 第三方订单号
     */
    private String thirdOrder;

    /**
     * 销售单编号
     */
    private String thirdOrderNo;

    /**
     * BOM单编号
     */
    private String bomOrderNo;

    /**
     * 下单机构
     */
    private String orgId;

    /**
     * 采购账号
     */
    private String puchaseAccount;

    /**
     * 采购账号
     */
    private String purchaseAccount;

    /**
     * 采购人手机号
     */
    private String purchaseMobile;

    /**
     * 采购方ID
     */
    private String purchaseId;

    /**
     * 采购方名称
     */
    private String purchaseName;

    /**
     * 供应商ID
     */
    private Long supplierId;

    /**
     * 收货人
     */
    private String name;

    /**
     * 省
     */
    private Integer province;

    /**
     * 市
     */
    private Integer city;

    /**
     * 区县
     */
    private Integer county;

    /**
     * 乡镇
     */
    private Integer town;

    /**
     * 详细地址
     */
    private String address;

    /**
     * 邮编
     */
    private String zip;

    /**
     * 手机号
     */
    private String mobile;

    /**
     * 座机
     */
    private String phone;

    /**
     * 邮箱
     */
    private String email;

    /**
     * 备注
     */
    private String remark;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 开票方式
     */
    private Integer invoiceState;

    /**
     * 发票抬头类型
     */
    private Integer selectedInvoiceTitle;

    /**
     * 发票内容
     */
    private Integer invoiceContent;

    /**
     * 公司名称
     */
    private String companyName;

    /**
     * 纳税人识别号
     */
    private String regCode;

    /**
     * 收票人
     */
    private String invoiceName;

    /**
     * 收票人电话
     */
    private String invoicePhone;

    /**
     * 收票省
     */
    private Integer invoiceProvice;

    /**
     * 收票市
     */
    private Integer invoiceCity;

    /**
     * 收票区县
     */
    private Integer invoiceCounty;

    /**
     * 收票地址
     */
    private String invoiceAddress;

    /**
     * 提交状态
     */
    private Integer submitState;

    /**
     * 预占验价方式
     */
    private Integer doOrderPriceMode;

    /**
     * 支付方式
     */
    private Integer paymentType;

    /**
     * 是否使用余额
     */
    private Integer isUseBalance;

    /**
     * 商品
     */
    private List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO> sku;

    /**
     * 价格快照
     */
    private List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO> orderPriceSnap;

    /**
     * 安装日期
     */
    private Integer installDate;

    /**
     * 是否安装
     */
    private Boolean needInstall;

    /**
     * 承诺配送时段
     */
    private String promiseTimeRange;

    /**
     * 承诺配送时段编码
     */
    private Integer promiseTimeRangeCode;

    /**
     * 承诺发货类型
     */
    private String promiseDate;

    /**
     * 发货日期
     */
    private String deliveryDate;

    /**
     * 注册公司名称
     */
    private String regCompanyName;

    /**
     * 开户行
     */
    private String regBank;

    /**
     * 银行账号
     */
    private String regBankAccount;

    /**
     * 注册电话
     */
    private String regPhone;

    /**
     * 注册地址
     */
    private String regAddr;
}
