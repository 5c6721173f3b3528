/*
 * Submits a consultation order on top of the inherited user info. It adds only consultType, and
 * equality ignores the inherited fields.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 协商单提交请求BO
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSscSubmitConsultReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 6213945870271135442L;
    // 协商单类型 1:询价 2:竞价
    private Integer consultType;
}
