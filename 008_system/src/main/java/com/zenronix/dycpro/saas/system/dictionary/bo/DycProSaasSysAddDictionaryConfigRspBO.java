/*
 * Response for adding a dictionary config entry; it adds no fields to the inherited base response.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;

@Data
public class DycProSaasSysAddDictionaryConfigRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 70857953106515667L;
}
