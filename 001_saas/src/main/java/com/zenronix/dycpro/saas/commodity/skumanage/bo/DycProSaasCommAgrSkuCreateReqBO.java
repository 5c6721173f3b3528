/*
 * Request for creating one agreement SKU, adding an operation type, a completeness flag and the
 * SKU data to the base user info.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.ToString;

/**
 * 新增协议sku下单信息
 */
@Data
@ToString
public class DycProSaasCommAgrSkuCreateReqBO extends DycProBaseUserInfoBO{

    private static final long serialVersionUID = 3685622064938527213L;

    //sku类型
    private Integer operType;
    // 创建sku时传：
    // 0 代表正常sku
    //1 代表上架时sku信息不完整
    private Integer miniFlag;
    /**
     * Carries the SKU's own attributes, separate from the two flags above.
     */
    private DycProSaasCommAgrSkuBO createSkuInfo;

}
