/*
 * Response from saveAndSubmitAgrChng that adds the change's identifiers and an approval-switch
 * flag to the fields of DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasAgrChngSaveAndSubmitRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = -3605595015204166850L;
    /**
     * As a boxed Boolean, this may be null as well as true or false.
     */
    private Boolean agrChangeApproveSwitch;
    private Integer chngType;
    private Long chngApplyId;
    private Long agrObjPrimaryId;
    private Long agrId;
    private String chngApplyNo;
}
