/*
 * Request for editing an agreement SKU, adding an operation type, a completeness flag, an approval
 * switch and the edited SKU data to the base user info.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.ToString;

/**
 * 编辑协议sku参数
 */
@Data
@ToString
public class DycProSaasCommAgrSkuUpdateReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -3161200403711014315L;

    //编辑sku类型
    private Integer operType;
    // 创建sku时传：
    // 0 代表正常sku
    //1 代表上架时sku信息不完整
    private Integer miniFlag;
    // 协议上架审批提交审核开关
    private Boolean uccApproveOnShelveAgreementSwitch;
    /**
     * Carries the SKU's edited attributes, separate from the flags above.
     */
    private DycProSaasCommAgrSkuBO updateSkuInfo;
}
