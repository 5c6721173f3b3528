/*
 * Returns the dictionary entries for each requested config key, trying the cache first and falling
 * back to the config table. The cached value and the table's configContent hold the same JSON
 * array text. A table hit writes that text back under the prefixed key, so later calls for that
 * key are served from the cache until the modify or delete service evicts it. A key with neither a
 * cache entry nor a row is left out of the result map.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigDataListService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDictionaryConfigDataBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDictionaryDataBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigDataListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigDataListRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigDataListService")
public class DycProSaasSysQueryDictionaryConfigDataListServiceImpl implements DycProSaasSysQueryDictionaryConfigDataListService {
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private SysDictionaryConfigMapper sysDictionaryConfigMapper;

    /**
     * This prefix must match the one in the modify and delete services, or their evictions would
     * miss the entries written here.
     */
    public static final String REDIS_CACHE_PRE = "dict_conf_";

    @Override
    @PostMapping("queryDictionaryConfigDataList")
    public DycProSaasSysQueryDictionaryConfigDataListRspBO queryDictionaryConfigDataList(@RequestBody DycProSaasSysQueryDictionaryConfigDataListReqBO reqBO) {
        DycProSaasSysQueryDictionaryConfigDataListRspBO rspBO = new DycProSaasSysQueryDictionaryConfigDataListRspBO();
        // The map is keyed by the requested config key. A key listed twice is looked up twice, and
        // the map keeps the last list.
        Map<String, List<DycProSaasSysDictionaryDataBO>> dicConfigData = new HashMap<>();
        // Each key costs one cache read and, on a miss, one table query.
        for (String configKey : reqBO.getConfigKeys()) {
            Object redisData = cacheClient.get(REDIS_CACHE_PRE + configKey);
            if (null != redisData) {
                // 缓存数据获取
                DycProSaasSysDictionaryConfigDataBO dictionaryConfigDataBO = new DycProSaasSysDictionaryConfigDataBO();
                // String.valueOf turns the cached object into text before parsing, so the cache
                // must hold the JSON array string that the set call below writes.
                List<DycProSaasSysDictionaryDataBO> codeList = JSONArray.parseArray(String.valueOf(redisData)).toJavaList(DycProSaasSysDictionaryDataBO.class);
                dicConfigData.put(configKey, codeList);
            } else {
                // 从表里查询
                SysDictionaryConfigPO sysDictionaryConfigPO = sysDictionaryConfigMapper.selectOne(Wrappers.<SysDictionaryConfigPO>lambdaQuery().eq(SysDictionaryConfigPO::getConfigKey, configKey));
                if (null != sysDictionaryConfigPO) {
                    DycProSaasSysDictionaryConfigDataBO dictionaryConfigDataBO = new DycProSaasSysDictionaryConfigDataBO();
                    // Parsing happens before caching, so content that is not a JSON array throws
                    // here and is never written to the cache.
                    List<DycProSaasSysDictionaryDataBO> codeList = JSONArray.parseArray(String.valueOf(sysDictionaryConfigPO.getConfigContent())).toJavaList(DycProSaasSysDictionaryDataBO.class);
                    dicConfigData.put(configKey, codeList);
                    // 放入缓存
                    cacheClient.set(REDIS_CACHE_PRE + configKey, sysDictionaryConfigPO.getConfigContent());
                }
            }
        }
        rspBO.setDicConfigData(dicConfigData);
        return rspBO;
    }
}
