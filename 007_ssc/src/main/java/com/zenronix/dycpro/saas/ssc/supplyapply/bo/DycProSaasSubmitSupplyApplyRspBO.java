/*
 * Reply to a supply application submission, carrying the new application id beside the inherited
 * API response fields.
 */
package com.zenronix.dycpro.saas.ssc.supplyapply.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 供货申请提交响应BO
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSubmitSupplyApplyRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 2750149391687603904L;
    // 供货申请id
    private Long supplyApplyId;
}
