/*
 * Response for a SKU sale-property list query, carrying per-SKU property lists plus SPU-level
 * properties offered as filters; equality includes the inherited base response fields through
 * callSuper.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString
public class DycProSaasSkuSalePropertyQryListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 8699465016958566461L;
    /**
     * sku销售属性信息
     */
    private List<DycProSaasSkuSalePropertyBO> skuSalePropertyList;

    /**
     * spu扩展属性，作为筛选项返回给前端
     */
    private List<DycProSaasSpuPropertyBO> spuPropertyList;
}
