/*
 * Carries the fields of a dictionary config entry to add; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysAddDictionaryConfigReqBO implements Serializable {

    private static final long serialVersionUID = 1444723906352488233L;

    private Long configId;

    private String dictionaryCode;

    private String configKey;

    private String configName;

    private String configContent;
}
