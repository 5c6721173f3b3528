/*
 * Request to submit a copy-edit of an SPU. It holds the source spuId, the new SPU name, the SKUs
 * with their sale properties, and the inherited user info. Its equals, hashCode and toString
 * include the inherited fields.
 */
package com.zenronix.dycpro.saas.commodity.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 4.0商品复制编辑生成新商品（提交版）入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DycProSaasCommSubmitSpuEditReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -1930475561082746319L;
    /**
     * 被编辑的spu ID
     */
    private Long spuId;
    /**
     * spu名称
     */
    private String spuName;
    /**
     * spu下的sku及其销售属性
     */
    private List<DycProSaasSkuSalePropertyBO> skuList;
}
