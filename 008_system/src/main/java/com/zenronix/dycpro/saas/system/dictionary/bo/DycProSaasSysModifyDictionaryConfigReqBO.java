/*
 * Carries a request to change one dictionary configuration entry, identified by its config ID,
 * with its dictionary code, key, name and content; Lombok's @Data generates the accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasSysModifyDictionaryConfigReqBO implements Serializable {

    /**
     * Pinned so serialized instances stay compatible across recompiles.
     */
    private static final long serialVersionUID = 7224220281202811030L;

    /**
     * 数据字典配置ID
     */
    private Long configId;

    /**
     * 数据字典编码
     */
    private String dictionaryCode;

    /**
     * 数据字典配置key
     */
    private String configKey;

    /**
     * 数据字典配置名称
     */
    private String configName;

    /**
     * 数据字典配置内容
     */
    private String configContent;

}
