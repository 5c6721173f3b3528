/*
 * Response for the daily order check endpoint; it adds no fields of its own and reports only
 * through the inherited base response.
 */
package com.zenronix.dycpro.saas.order.sysVerifi.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;

@Data
public class FscSysVerifiAccountProcessRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = -8899828757224346707L;

}
