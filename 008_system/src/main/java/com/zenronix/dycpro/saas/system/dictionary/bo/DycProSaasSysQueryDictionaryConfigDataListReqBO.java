/*
 * Request listing the configuration keys whose dictionary data should be returned; Lombok's @Data
 * supplies the accessors, equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProSaasSysQueryDictionaryConfigDataListReqBO implements Serializable {

    private static final long serialVersionUID = 2278214138672225139L;
    /**
     * 配置key集合
     */
    private List<String> configKeys;

}
