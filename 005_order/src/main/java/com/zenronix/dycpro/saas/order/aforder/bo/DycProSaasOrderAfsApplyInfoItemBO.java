/*
 * Serializable Lombok bean pairing an item's customer expectation code with its ware description
 * bean and its packaging, accessory and gift detail bean.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DycProSaasOrderAfsApplyInfoItemBO implements Serializable {

    private static final long serialVersionUID = -5140054548883520668L;
    /**
     * 客户预期
     */
    private Integer customerExpect;
    /**
     * 商品详情
     */
    private DycProSaasOrderWareDescInfoBO wareDescInfo;
    /**
     * 包装、附件、赠品信息
     */
    private DycProSaasOrderWareDetailInfoBO wareDetailInfo;

}
