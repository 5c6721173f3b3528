/*
 * Serializable Lombok bean that carries an application's after-sales address records as a list.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DycProSaasOrderAfsApplyDetailBO implements Serializable {

    private static final long serialVersionUID = -8206803578697221031L;

    private List<DycProSaasOrderAddressInfoBO> addressInfoBOs;
}
