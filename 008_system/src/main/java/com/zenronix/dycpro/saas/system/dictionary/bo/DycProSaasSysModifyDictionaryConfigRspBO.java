/*
 * Response to a dictionary configuration change; it declares no fields of its own, only those
 * inherited from the base manage response.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

@Data
public class DycProSaasSysModifyDictionaryConfigRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -7249520753600479039L;
}
