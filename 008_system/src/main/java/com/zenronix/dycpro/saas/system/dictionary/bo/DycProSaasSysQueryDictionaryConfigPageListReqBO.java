/*
 * Paged search over dictionary config entries, filtered by key and name. The paging fields are
 * inherited, and equality includes them.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasSysQueryDictionaryConfigPageListReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 3870925161736803425L;

    /**
     * 数据字典配置key
     */
    private String configKey;

    /**
     * 数据字典配置名称
     */
    private String configName;
}
