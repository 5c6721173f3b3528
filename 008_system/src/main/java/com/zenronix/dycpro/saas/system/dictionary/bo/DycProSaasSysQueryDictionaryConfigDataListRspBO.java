/*
 * Response mapping each configuration key to its list of dictionary data entries, alongside the
 * fields inherited from the base manage response, with accessors generated by Lombok.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

import java.util.List;
import java.util.Map;

@Data
public class DycProSaasSysQueryDictionaryConfigDataListRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 2278214138672225139L;

    /**
     * 字典配置项和字典数据关系，key为配置编码，值为数据列表
     */
    private Map<String, List<DycProSaasSysDictionaryDataBO>> dicConfigData;

}
