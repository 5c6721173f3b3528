/*
 * Holds the parameters of a paged mall goods search: keyword, channel, category list, sort column
 * and direction, filter items, price range, and lookups by SKU, agreement, UPC, EAN, supplier,
 * brand and material. Lombok @Data generates the accessors, equals/hashCode and toString.
 * callSuper=true makes equality also compare the paging fields inherited from the base page
 * request. The fields are plain holders, so nothing here checks that salesPriceStart is at most
 * salesPriceEnd or that the lists are non-null.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.List;

/**
 * 搜索
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallSearchReqBO extends DycProBaseManagePageReqBO {
    /**
     * Fixed serialization version; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 4805975307846869482L;
    /**
     * 搜索关键字
     */
    private String queryStr;
    /**
     * 渠道id
     */
    private Long channelId;
    /**
     * 类目id
     */
    private List<Long> manageCatalogIdList;
    /**
     * 排序字段
     */
    private Integer orderByColumn;
    /**
     * 排序方式
     */
    private Integer orderType;
    /**
     * 过滤筛选项
     */
    private List<DycProSaasMallSearchFilterBO> queryFilterList;
    /**
     * 价格范围-最低
     */
    private BigDecimal salesPriceStart;
    /**
     * 价格范围-最高
     */
    private BigDecimal salesPriceEnd;
    /**
     * 查询标识
     */
    private Integer qryFlag;
    /**
     * 商品id
     */
    private Long skuId;
    /**
     * 商品id列表
     */
    private List<Long> skuIdList;
    /**
     * 协议ID
     */
    private Long agrId;
    /**
     * upc编码
     */
    private Long upcId;

    /**
     * EAN barcode kept as a string, unlike the numeric upcId above.
     */
    private String eanCode;

    /**
     * Starts as false rather than null, so a request that never sets it reads as false.
     */
    private Boolean searchHostGoods = false;

    /**
     * skuName
     */
    private String skuName;
    /**
     * skuCode
     */
    private String skuCode;
    /**
     * 品牌名称
     */
    private String brandName;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商id
     */
    private Long supplierId;
    /**
     * 物料名称
     */
    private String materialName;
    /**
     * 条件：当前条件
     */
    private Integer qryCondition;
    /**
     * 条件：类目id 描述：类目检索
     */
    private Long manageCatalogIdCondition;
    /**
     * 条件：skuName 描述：skuName检索
     */
    private String skuNameCondition;
    /**
     * 条件：品牌名 描述：品牌检索
     */
    private String brandNameCondition;
}
