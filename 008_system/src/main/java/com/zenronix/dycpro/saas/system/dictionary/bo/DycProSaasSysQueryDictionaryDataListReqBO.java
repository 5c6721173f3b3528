/*
 * Request criteria for listing dictionary data, holding a dictionary code and a dictionary name,
 * with Lombok generating the accessors, equals and toString.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysQueryDictionaryDataListReqBO implements Serializable {

    private static final long serialVersionUID = 7311199685299649417L;

    /**
     * 数据字典编码
     */
    private String dictionaryCode;

    /**
     * 数据字典名称
     */
    private String dictionaryName;
}
