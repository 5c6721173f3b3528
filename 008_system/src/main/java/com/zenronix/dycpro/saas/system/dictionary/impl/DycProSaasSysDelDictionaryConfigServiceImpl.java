/*
 * Deletes a dictionary configuration by id and evicts its cached content. The stored row is read
 * before the delete so that its key, which names the cache entry, is still available. The key sent
 * in the request is evicted as well, so an entry is cleared even when no row matched the id.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysDelDictionaryConfigService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDelDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDelDictionaryConfigRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysDelDictionaryConfigService")
public class DycProSaasSysDelDictionaryConfigServiceImpl implements DycProSaasSysDelDictionaryConfigService {
    @Autowired
    private SysDictionaryConfigMapper sysDictionaryConfigMapper;
    @Autowired
    private CacheClient cacheClient;

    /**
     * Same prefix as the modify and query services. All three must agree, because a config's cache
     * entry is written, read and evicted under this prefix plus its key.
     */
    public static final String REDIS_CACHE_PRE = "dict_conf_";

    @Override
    @PostMapping("delDictionaryConfig")
    public DycProSaasSysDelDictionaryConfigRspBO delDictionaryConfig(@RequestBody DycProSaasSysDelDictionaryConfigReqBO reqBO) {
        SysDictionaryConfigPO delSysDictionaryConfigPO = new SysDictionaryConfigPO();
        // Only the id is set, so deleteById takes just the primary key from this object.
        delSysDictionaryConfigPO.setConfigId(reqBO.getConfigId());
        // This read must come before the delete, because afterwards the row and its key are gone.
        SysDictionaryConfigPO storedSysDictionaryConfigPO = sysDictionaryConfigMapper.selectById(reqBO.getConfigId());
        sysDictionaryConfigMapper.deleteById(delSysDictionaryConfigPO);
        // 清除redis缓存
        if (storedSysDictionaryConfigPO != null) {
            cacheClient.delete(REDIS_CACHE_PRE + storedSysDictionaryConfigPO.getConfigKey());
        }
        cacheClient.delete(REDIS_CACHE_PRE + reqBO.getConfigKey());
        return new DycProSaasSysDelDictionaryConfigRspBO();
    }
}
