/*
 * Holds one dictionary config entry as id, dictionary code, key, name and content, with
 * Lombok-generated accessors and value methods.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysDictionaryConfigBO implements Serializable {

    private static final long serialVersionUID = 3506775502259274386L;

    private Long configId;

    private String dictionaryCode;

    private String configKey;

    private String configName;

    private String configContent;
}
