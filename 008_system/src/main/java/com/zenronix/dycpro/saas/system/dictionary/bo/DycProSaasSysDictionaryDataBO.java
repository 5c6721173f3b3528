/*
 * Holds one dictionary data item: its id, dictionary code and name, plus a code and value pair,
 * with Lombok-generated accessors.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysDictionaryDataBO implements Serializable {

    private static final long serialVersionUID = 8730212344245452759L;

    private Long dictionaryId;

    private String dictionaryCode;

    private String code;

    private String value;

    private String dictionaryName;

}
