/*
 * List reply for dictionary data: the inherited response fields plus rows of dictionary data
 * entries.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasSysQueryDictionaryDataListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -6012853347620918843L;

    /**
     * Lombok does not initialise the list, so it stays null until a setter runs.
     */
    private List<DycProSaasSysDictionaryDataBO> rows;
}
