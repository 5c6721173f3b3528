/*
 * A Lombok data bean holding one goods line of a purchase order, with no logic of its own. Counts,
 * fees, lead days and quantity limits are kept as strings, while prices, tax rate, stock and unit
 * ratio are BigDecimal. It also carries a nested list of ladder price beans, product details
 * marked as returned by the central mall, stock and sale flags, material catalogue entries and
 * access agreement references. Every field starts as null, and no field is checked or converted
 * here, so callers parse the string numbers and handle missing values themselves.
 */
package com.zenronix.dycpro.saas.order.purOrder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Lombok generates a getter and setter for every instance field, plus equals, hashCode and
 * toString over all of them, including the ladder price list. Because hasStepPrice is a Boolean
 * wrapper rather than a primitive, its accessor is getHasStepPrice, not isHasStepPrice. The String
 * field isSelect gets getIsSelect and setIsSelect. No instance field is final, so the generated
 * constructor takes no arguments.
 */
@Data
public class DycProSaasPurOrderGoodsInfoBO implements Serializable {

    /**
     * The UID is fixed at 1, so Java serialization does not derive it from the class shape; adding
     * fields keeps old streams readable, but changing a field's type can still fail on read.
     * Serializing an instance only succeeds if each element in ladderPriceList is itself
     * serializable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 订单商品表id
     */
    private String purOrderItemId;
    /**
     * 外部skuId
     */
    private String extSkuId;

    /**
     * skuId
     */
    private String skuId;
    /**
     * sku编码
     */
    private String skuCode;
    /**
     * 型号
     */
    private String model;
    /**
     * 厂家品牌
     */
    private String factoryBrand;
    /**
     * 交货期
     */
    private String leadDays;
    /**
     * 采购数量
     */
    private String purchaseCount;
    /**
     * 采购费用
     */
    private String purchaseFee;
    /**
     * 阶梯价格
     */
    private List<DycProSaasPurOrderLadderPriceBO> ladderPriceList;
    /**
     * 生成订单时单价
     */
    private BigDecimal unitPrice;
    /**
     * 生成订单时小计
     */
    private BigDecimal subTotal;
    /**
     * 报价时数量
     */
    private String quotedQuantity;

    /**
     * 商品名称
     */
    private String skuName;
    /**
     * 商品状态
     *
     * 01：上架 04：下架 08：删除 09：预上架
     */
    private Integer skuStatus;
    /**
     * 商品来源
     *
     * 1-中心商城；2-外部商城
     */
    private Integer skuSource;
    /**
     * 商品ID：中心商城返回（供应商实体表ID）
     */
    private Long spuId;
    /**
     * 型号：中心商城返回
     */
    private String modelId;
    /**
     * 规格：中心商城返回
     */
    private String spec;
    /**
     * 品牌ID：中心商城返回
     */
    private Long brandId;
    /**
     * 品牌名称：中心商城返回
     */
    private String brandName;
    /**
     * 包装：中心商城返回
     */
    private String packageType;
    /**
     * 详细描述：中心商城返回
     */
    private String description;
    /**
     * 商品条码：中心商城返回
     */
    private String eanCode;
    /**
     * 供应商ID：中心商城返回
     */
    private Long supplierId;
    /**
     * 供应商名称：中心商城返回
     */
    private String supplierName;
    /**
     * 售价
     */
    private BigDecimal salePrice;
    /**
     * 供货价
     */
    private BigDecimal supplierPrice;
    /**
     * 市场价
     */
    private BigDecimal marketPrice;
    /**
     * 是否阶梯价
     */
    private Boolean hasStepPrice;
    /**
     * 阶梯价
     */
    private String stepPriceInfo;
    /**
     * 可用库存
     */
    private BigDecimal availableStock;
    /**
     * 库存状态标识(0:有货现货,1:有货在途,2:无货)
     */
    private Integer stockStateId;
    /**
     * 库存状态描述
     */
    private String stockStateDesc;
    /**
     * 可售状态，0可售，1不可售
     */
    private Integer availableSale;
    /**
     * 配送权限，0无权限，1有权限
     */
    private Integer areaLimit;
    /**
     * SKU_STOP 停售 SKU_UP上架 SKU_DOWN下架 SKU_DELETE 删除 SKU_PRE_UP预上架
     */
    private Integer skuState;
    /**
     * 销售计量单位
     */
    private Long saleMeasureId;
    /**
     * 销售计量单位
     */
    private String saleMeasureName;
    /**
     * 计量单位转换比率
     */
    private BigDecimal saleMeasureRate;
    /**
     * 结算计量单位
     */
    private Long settleMeasureId;
    /**
     * 结算计量单位
     */
    private String settleMeasureName;
    /**
     * 起售数量
     */
    private String minQuantity;
    /**
     * 递增数量
     */
    private String incrQuantity;
    /**
     * 数量精度(0不允许小数点 1允许小数点)
     */
    private Integer decimalLimit;

    /**
     * 物料主目录ID
     */
    private Long materialClassifyId;

    /**
     * 物料主目录名称
     */
    private String materialClassifyName;

    /**
     * 物料细目ID
     */
    private Long materialId;

    /**
     * 物料细目编号
     */
    private String materialCode;

    /**
     * 物料细目名称
     */
    private String materialName;


    /**
     * 准入协议ID
     */
    private Long agrId;

    /**
     * 准入协议编号
     */
    private String agrCode;

    /**
     * 准入协议名称
     */
    private String agrName;

    /**
     * 准入协议条目ID
     */
    private Long agrItemId;

    /**
     * 交易模式
     *
     * 【0,"阳光采购"】 【1,"非阳光采购"】
     */
    private Integer tradeMode;

    /**
     * 税率
     */
    private BigDecimal taxRate;

    /**
     * 国家限制销售标识
     *
     * 0:否 1:是
     */
    private Integer bansFlag;

    /**
     * 图片地址
     */
    private String picUrl;

    /**
     * 交货期
     */
    private String deliveryDays;

    /**
     * 备注
     */
    private String remark;

    /*以下为调用接口的参数*/
    /**
     * 商品状态
     */
    private String skuStatusStr;

    /**
     * 是否选择商品
     */
    private String isSelect;

}
