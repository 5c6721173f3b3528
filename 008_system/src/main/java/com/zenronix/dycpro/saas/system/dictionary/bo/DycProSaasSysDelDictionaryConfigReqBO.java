/*
 * Identifies one dictionary config entry to delete, carrying both a numeric id and a key.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysDelDictionaryConfigReqBO implements Serializable {

    private static final long serialVersionUID = -2849302815719638420L;

    /**
     * 数据字典配置ID
     */
    private Long configId;

    /**
     * 数据字典配置key
     */
    private String configKey;
}
