/*
 * Reply to a consultation submission, carrying the new consultation id next to the inherited API
 * response fields.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 协商单提交响应BO
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSscSubmitConsultRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = -5380213458815532170L;
    // 协商单id
    private Long consultId;
}
