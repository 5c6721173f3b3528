package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Request for the SKU sale-property list of one SPU, scoped to a delivery region.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
@ToString
public class DycProSaasSkuSalePropertyQryListReqBO extends DycProBaseUserInfoBO {

    /**
     * toString omits the inherited user fields, but equality includes them. Each region level is
     * an independent Long and may be null.
     */
    private static final long serialVersionUID = -5263016248871931047L;
    /**
     * spu ID
     */
    private Long spuId;
    /**
     * 省
     */
    private Long province;
    /**
     * 市
     */
    private Long city;
    /**
     * 区县
     */
    private Long county;
    /**
     * 乡镇
     */
    private Long town;
}
