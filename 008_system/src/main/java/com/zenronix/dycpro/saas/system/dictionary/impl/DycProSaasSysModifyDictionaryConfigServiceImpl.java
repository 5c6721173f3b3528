/*
 * Updates a dictionary configuration by id from the request, then evicts cached content under both
 * the old and the new key. The stored row is fetched before the update so that a changed key still
 * clears the entry kept under the old name. The next data query for the key then fills the cache
 * again from the table.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysModifyDictionaryConfigService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysModifyDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysModifyDictionaryConfigRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysModifyDictionaryConfigService")
public class DycProSaasSysModifyDictionaryConfigServiceImpl implements DycProSaasSysModifyDictionaryConfigService {

    public static final String REDIS_CACHE_PRE = "dict_conf_";

    @Autowired
    private SysDictionaryConfigMapper sysDictionaryConfigMapper;
    @Autowired
    private CacheClient cacheClient;

    @Override
    @PostMapping("modifyDictionaryConfig")
    public DycProSaasSysModifyDictionaryConfigRspBO modifyDictionaryConfig(@RequestBody DycProSaasSysModifyDictionaryConfigReqBO reqBO) {
        SysDictionaryConfigPO updateSysDictionaryConfigPO = new SysDictionaryConfigPO();
        // copyProperties copies same-named properties, nulls included. Under MyBatis-Plus's
        // default update strategy, null fields are left out of the UPDATE, so fields absent from
        // the request keep their stored values.
        BeanUtils.copyProperties(reqBO, updateSysDictionaryConfigPO);
        // This read happens before the update, so getConfigKey below returns the key as it was
        // before the change.
        SysDictionaryConfigPO storedSysDictionaryConfigPO = sysDictionaryConfigMapper.selectById(reqBO.getConfigId());
        // updateById matches on the configId copied from the request, so an unknown id updates
        // nothing.
        sysDictionaryConfigMapper.updateById(updateSysDictionaryConfigPO);
        // 清除redis缓存
        if (storedSysDictionaryConfigPO != null) {
            cacheClient.delete(REDIS_CACHE_PRE + storedSysDictionaryConfigPO.getConfigKey());
        }
        // For example, renaming key a to b evicts dict_conf_a above and dict_conf_b here.
        cacheClient.delete(REDIS_CACHE_PRE + reqBO.getConfigKey());
        return new DycProSaasSysModifyDictionaryConfigRspBO();
    }
}
