/*
 * Request body for saveAndSubmitAgrChng that carries the change details plus the user fields
 * inherited from DycProBaseUserInfoBO.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAgrChngSaveAndSubmitReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = 9189421377454748875L;
    private Integer operType;
    private DycProSaasAgrChngMainBO agrChngInfo;
}
