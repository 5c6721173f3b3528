/*
 * Paged response whose items are dictionary configuration entries; it adds no fields beyond the
 * generic base page response typed to them.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;

@Data
public class DycProSaasSysQueryDictionaryConfigPageListRspBO extends DycProBaseManagePageRspBO<DycProSaasSysDictionaryConfigBO> {

    private static final long serialVersionUID = -923806754553912329L;
}
