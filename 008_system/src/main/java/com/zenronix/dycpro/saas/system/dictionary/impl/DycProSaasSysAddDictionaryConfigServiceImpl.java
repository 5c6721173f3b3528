/*
 * Creates a dictionary configuration row from the request after refusing a config key that is
 * already stored. The key lookup runs first and the insert second. On success the response object
 * is empty, so a caller learns of a duplicate key only through the thrown business exception.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysAddDictionaryConfigService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysAddDictionaryConfigReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysAddDictionaryConfigRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysAddDictionaryConfigService")
public class DycProSaasSysAddDictionaryConfigServiceImpl implements DycProSaasSysAddDictionaryConfigService {

    @Autowired
    private SysDictionaryConfigMapper sysDictionaryConfigMapper;

    @Override
    @PostMapping("addDictionaryConfig")
    public DycProSaasSysAddDictionaryConfigRspBO addDictionaryConfig(@RequestBody DycProSaasSysAddDictionaryConfigReqBO reqBO) {
        // 查验配置编码是否重复
        SysDictionaryConfigPO sysDictionaryConfigPO = sysDictionaryConfigMapper.selectOne(Wrappers.<SysDictionaryConfigPO>lambdaQuery().eq(SysDictionaryConfigPO::getConfigKey, reqBO.getConfigKey()));
        // selectOne expects at most one row per key, and MyBatis-Plus throws when several rows
        // match. Rejecting duplicates here keeps later key lookups, such as the config data query,
        // returning a single row.
        if (sysDictionaryConfigPO != null) {
            throw new ZTBusinessException("该字典配置编码已经存在");
        }
        SysDictionaryConfigPO addSysDicConfigPO = new SysDictionaryConfigPO();
        // The id comes from the Sequence generator, not the database, so the row's primary key is
        // set before the insert.
        addSysDicConfigPO.setConfigId(Sequence.getInstance().nextId());
        addSysDicConfigPO.setConfigKey(reqBO.getConfigKey());
        addSysDicConfigPO.setConfigName(reqBO.getConfigName());
        // The content is stored as given. The config data query later parses it as a JSON array of
        // dictionary entries, so text that is not such an array fails there and not here.
        addSysDicConfigPO.setConfigContent(reqBO.getConfigContent());
        addSysDicConfigPO.setDictionaryCode(reqBO.getDictionaryCode());
        sysDictionaryConfigMapper.insert(addSysDicConfigPO);
        return new DycProSaasSysAddDictionaryConfigRspBO();
    }
}
