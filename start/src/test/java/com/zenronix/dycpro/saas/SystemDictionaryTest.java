/*
 * Tests the dictionary config services through the base class's call helper. It checks table
 * writes through the mapper and, through the cache client, the cached copies kept under
 * "dict_conf_" plus the config key. Keys and names get a System.nanoTime suffix so that rows from
 * earlier runs do not match. The add helper posts a config and reads the row back by key, and
 * later steps use that row for its configId and content. The last test queries the BooleanFlag
 * dictionary and writes nothing.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SystemDictionaryTest extends JobTestSupport {

    SystemDictionaryTest() {
        super("system.dictionary.api.");
    }

    @Autowired
    private SysDictionaryConfigMapper configMapper;
    @Autowired
    private CacheClient cacheClient;

    /**
     * Joins the service name and the method into the path form that the base call takes.
     */
    private JSONObject call(String service, String method, Object body) throws Exception {
        return call(service + "/" + method, body);
    }

    private SysDictionaryConfigPO add(String key, String name, String content) throws Exception {
        JSONObject req = new JSONObject();
        req.put("configKey", key);
        req.put("configName", name);
        req.put("configContent", content);
        assertEquals("0000", call("DycProSaasSysAddDictionaryConfigService", "addDictionaryConfig", req).getString("respCode"));
        // Filters the rows from selectList(null) by key in memory; null comes back if the add
        // wrote no row.
        return configMapper.selectList(null).stream().filter(po -> key.equals(po.getConfigKey())).findFirst().orElse(null);
    }

    @Test
    void addRefusesDuplicateKeyAndWritesNothing() throws Exception {
        String key = "k" + System.nanoTime();
        SysDictionaryConfigPO row = add(key, "颜色", "[]");
        assertTrue(row.getConfigId() > 0);
        JSONObject req = new JSONObject();
        req.put("configKey", key);
        req.put("configName", "again");
        // A second add with the same key throws, and the refusal text is on the exception's cause,
        // so the call wraps the service's exception. The count check then shows that no second row
        // was written.
        Exception e = assertThrows(Exception.class, () -> call("DycProSaasSysAddDictionaryConfigService", "addDictionaryConfig", req));
        assertEquals("该字典配置编码已经存在", e.getCause().getMessage());
        assertEquals(1, configMapper.selectList(null).stream().filter(po -> key.equals(po.getConfigKey())).count());
    }

    @Test
    void modifyAndDeleteDropTheCacheEntry() throws Exception {
        String key = "k" + System.nanoTime();
        SysDictionaryConfigPO row = add(key, "old", "[]");
        // Each cache entry is seeded by hand, so its removal shows that the service call dropped
        // it.
        cacheClient.set("dict_conf_" + key, "[]");
        JSONObject req = new JSONObject();
        req.put("configId", row.getConfigId());
        req.put("configKey", key);
        req.put("configName", "new");
        call("DycProSaasSysModifyDictionaryConfigService", "modifyDictionaryConfig", req);
        assertEquals("new", configMapper.selectById(row.getConfigId()).getConfigName());
        assertNull(cacheClient.get("dict_conf_" + key));

        cacheClient.set("dict_conf_" + key, "[]");
        // Changing the key to key+"b" still drops the entry of the old key.
        req.put("configKey", key + "b");
        call("DycProSaasSysModifyDictionaryConfigService", "modifyDictionaryConfig", req);
        assertNull(cacheClient.get("dict_conf_" + key));

        cacheClient.set("dict_conf_" + key + "b", "[]");
        // The delete request carries only configId, yet the entry under the renamed key key+"b" is
        // dropped along with the row.
        req.remove("configKey");
        call("DycProSaasSysDelDictionaryConfigService", "delDictionaryConfig", req);
        assertNull(configMapper.selectById(row.getConfigId()));
        assertNull(cacheClient.get("dict_conf_" + key + "b"));
    }

    @Test
    void pageListFiltersAndCountsPagesAndRows() throws Exception {
        String name = "n" + System.nanoTime();
        add(name + "a", name + "-1", "[]");
        add(name + "b", name + "-2", "[]");
        add(name + "c", name + "-3", "[]");
        JSONObject req = new JSONObject();
        req.put("pageNo", 1);
        req.put("pageSize", 2);
        req.put("configName", name);
        JSONObject rsp = call("DycProSaasSysQueryDictionaryConfigPageListService", "queryDictionaryConfigPageList", req);
        // The search name begins each of the three names, so all three rows match. Page size 2
        // gives total 2 pages, recordsTotal 3 rows and 2 rows on page 1.
        assertEquals(2, rsp.getIntValue("total"));
        assertEquals(3, rsp.getIntValue("recordsTotal"));
        assertEquals(2, rsp.getJSONArray("rows").size());
        // Adding the key narrows the match to the single row named name-2.
        req.put("configKey", name + "b");
        rsp = call("DycProSaasSysQueryDictionaryConfigPageListService", "queryDictionaryConfigPageList", req);
        assertEquals(1, rsp.getIntValue("recordsTotal"));
        assertEquals(name + "-2", rsp.getJSONArray("rows").getJSONObject(0).getString("configName"));
    }

    @Test
    void configDataListReadsTableThenCache() throws Exception {
        String key = "k" + System.nanoTime();
        SysDictionaryConfigPO row = add(key, "颜色", "[{\"code\":\"1\",\"value\":\"红\"}]");
        JSONObject req = new JSONObject();
        req.put("configKeys", new String[]{key, key + "missing"});
        JSONObject data = call("DycProSaasSysQueryDictionaryConfigDataListService", "queryDictionaryConfigDataList", req).getJSONObject("dicConfigData");
        assertEquals("红", data.getJSONArray(key).getJSONObject(0).getString("value"));
        assertFalse(data.containsKey(key + "missing"));
        // The first read parses configContent from the table into a JSON array for each key,
        // leaves unknown keys out and caches the raw content.
        assertEquals(row.getConfigContent(), cacheClient.get("dict_conf_" + key));

        row.setConfigContent("[{\"code\":\"1\",\"value\":\"蓝\"}]");
        // Updating through the mapper bypasses the services, so the cache entry is not dropped and
        // the next read still returns the old value from it.
        configMapper.updateById(row);
        data = call("DycProSaasSysQueryDictionaryConfigDataListService", "queryDictionaryConfigDataList", req).getJSONObject("dicConfigData");
        assertEquals("红", data.getJSONArray(key).getJSONObject(0).getString("value"));
        // Removes the entry so that the stale value does not outlive the test.
        cacheClient.delete("dict_conf_" + key);
    }

    @Test
    void dictionaryDataIsReadInFromTheEnumsAtStart() throws Exception {
        JSONObject req = new JSONObject();
        req.put("dictionaryCode", "BooleanFlag");
        JSONObject rsp = call("DycProSaasSysQueryDictionaryDataListService", "queryDictionaryDataList", req);
        // The list query returns the BooleanFlag dictionary itself as one row, and the data query
        // returns its two code-value pairs, one of them with code 0.
        assertEquals(1, rsp.getJSONArray("rows").size());
        assertEquals("是否标识", rsp.getJSONArray("rows").getJSONObject(0).getString("dictionaryName"));

        rsp = call("DycProSaasSysQueryDictionaryDataService", "queryDictionaryData", req);
        assertEquals(2, rsp.getJSONArray("rows").size());
        assertTrue(rsp.getJSONArray("rows").toJavaList(JSONObject.class).stream().anyMatch(r -> "0".equals(r.getString("code")) && "否".equals(r.getString("value"))));
    }
}
