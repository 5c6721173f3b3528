/*
 * Submits a supply application with a list of attached files. The inherited user info is left out
 * of equality.
 */
package com.zenronix.dycpro.saas.ssc.supplyapply.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 供货申请提交请求BO
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSubmitSupplyApplyReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -1495328870618223519L;
    // 关联附件
    private List<DycProSaasFileInfoBO> fileInfoList;
}
