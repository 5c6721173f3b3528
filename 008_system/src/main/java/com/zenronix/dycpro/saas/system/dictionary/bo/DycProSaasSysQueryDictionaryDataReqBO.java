/*
 * Request naming one dictionary by its code, used to query that dictionary's data.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysQueryDictionaryDataReqBO implements Serializable {
    private static final long serialVersionUID = -3915316277746757824L;

    /**
     * 数据字典编码
     */
    private String dictionaryCode;
}
