/*
 * Response type with no fields of its own, so every returned value comes from the inherited base
 * response.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasAgrDealConfirmRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 7815131024721786368L;
}
