/*
 * Response for the confirm-or-refuse cancellation call. It adds no fields, so all result data
 * comes from the inherited base manage response.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * <p>确认退订接口出参</p>
 */
@Data
public class DycProSaasOrderConfirmOrRefuseApplyCancelRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 2871212538041771633L;
}
