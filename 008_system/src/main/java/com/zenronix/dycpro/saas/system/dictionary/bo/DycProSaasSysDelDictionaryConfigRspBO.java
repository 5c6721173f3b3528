/*
 * Response for deleting a dictionary config entry, carrying only what the inherited base response
 * defines.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;

@Data
public class DycProSaasSysDelDictionaryConfigRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -7057930284990361354L;
}
