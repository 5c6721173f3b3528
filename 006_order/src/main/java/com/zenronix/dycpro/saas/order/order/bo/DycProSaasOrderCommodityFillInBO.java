/*
 * Holds one ordered item after its details have been completed, and it is the element type of the
 * order context's commodityInfos list. Prices, the count and the purchase tax rate are BigDecimal
 * for exact decimal arithmetic, while supplier, agreement, commodity and material ids stay
 * strings. The item groups pricing with a ladder-price flag, comparison records, a product
 * snapshot and main picture, material and brand data, and after-sales allowances given as day
 * counts. Two tax fields coexist, tax as text and purTaxRate as a number, so code must pick the
 * one it needs.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.UocOrderSpuSnapshotBO;
import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 下单商品补全信息
 */
@Data
public class DycProSaasOrderCommodityFillInBO implements Serializable {
    /**
     * Pinned to 1L. Java serialization compares this id when reading, so changing it stops objects
     * written before the change from being read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 采购单价
     */
    private BigDecimal purchasePrice;
    /**
     * 采购数量
     */
    private BigDecimal purchaseCount;
    /**
     * 销售单价
     */
    private BigDecimal salePrice;
    /**
     * 商品ID
     */
    private String skuId;
    /**
     * 是否阶梯价
     */
    private Boolean ladderPrice;
    /**
     * 单位精度
     */
    private String unitDigit;
    /**
     * 比选单编码
     */
    private String cmpOrderNo;
    /**
     * 比选备注
     */
    private String cmpRemark;
    /**
     * 未比选原因
     */
    private String noCmpReason;
    /**
     * 商品快照
     */
    private UocOrderSpuSnapshotBO spuSnapshot;
    /**
     * 商品主图
     */
    private String skuMainPicUrl;
    /**
     * 售后服务类型
     */
    private List<Integer> serverReturnTypeList;
    /**
     * 商品来源
     */
    private Integer skuSource;
    /**
     * 供应商ID
     */
    private String supplierId;
    /**
     * 协议ID
     */
    private String agreementId;
    /**
     * 商品ID
     */
    private String commodityId;
    /**
     * 外部商品编码
     */
    private String skuExtSkuId;
    /**
     * 单位
     */
    private String unitName;
    /**
     * 结算单位
     */
    private String settleUnit;
    /**
     * 税率
     */
    private String tax;
    /**
     * 物料ID
     */
    private String skuMaterialId;
    /**
     * 物料编码
     */
    private String skuMaterialCode;
    /**
     * 商品品牌
     */
    private String skuBrandName;
    /**
     * 物料名称
     */
    private String skuMaterialName;
    /**
     * 物料分类名称
     */
    private String skuMaterialTypeName;
    /**
     * 物料分类ID
     */
    private String skuMaterialTypeId;
    /**
     * 税收编码
     */
    private String purTaxCode;
    /**
     * 税率
     */
    private BigDecimal purTaxRate;
    /**
     * 品牌
     */
    private String factoryBrand;
    /**
     * 交期
     */
    private String leadDays;
    /**
     * 型号
     */
    private String modelId;
    /**
     * 资料文件地址
     */
    private String dataFileUrl;
    /**
     * 允许退货天数
     */
    private Integer rejectAllowDate;
    /**
     * 允许换货天数
     */
    private Integer exchangeAllowDate;
    /**
     * 允许维修天数
     */
    private Integer maintainAllowDate;
}
