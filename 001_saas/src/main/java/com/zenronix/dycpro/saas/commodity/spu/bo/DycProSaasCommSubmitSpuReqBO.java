/*
 * Request to add or edit an SPU on submit. Unlike the copy-edit request it carries no spuId, only
 * the SPU name and the SKUs with sale properties, plus the inherited user info.
 */
package com.zenronix.dycpro.saas.commodity.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 4.0商品新增编辑（提交版）入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DycProSaasCommSubmitSpuReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 7742306198547012634L;
    /**
     * spu名称
     */
    private String spuName;
    /**
     * spu下的sku及其销售属性
     */
    private List<DycProSaasSkuSalePropertyBO> skuList;
}
