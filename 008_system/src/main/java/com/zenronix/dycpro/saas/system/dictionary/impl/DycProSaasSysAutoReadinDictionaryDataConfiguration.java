/*
 * At startup, replaces the contents of the dictionary data table with the constants of the enum
 * dictionaries registered in DictionaryFrameworkUtils.ENUM_MAP. Every row is deleted first, then
 * one row is inserted for each constant. Because this runs in @PostConstruct, it happens on each
 * start of the application context.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.zenronix.dyc.pro.base.core.dictionary.enums.DictionaryEnum;
import com.zenronix.dyc.pro.base.core.dictionary.utils.DictionaryFrameworkUtils;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryDataMapper;
import com.zenronix.dycpro.saas.system.po.SysDictionaryDataPO;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;

/**
 * 启动配置自动迁移枚举字典
 */
@Configuration
public class DycProSaasSysAutoReadinDictionaryDataConfiguration {

    @Autowired
    private SysDictionaryDataMapper sysDictionaryDataMapper;

    @PostConstruct
    private void init() {
        // 清空
        sysDictionaryDataMapper.delete(null);

        // 解析
        for (Class<? extends DictionaryEnum> enumClass : DictionaryFrameworkUtils.ENUM_MAP.values()) {
            DictionaryEnum[] enumArray = enumClass.getEnumConstants();
            for (DictionaryEnum item : enumArray) {
                SysDictionaryDataPO sysDictionaryDataPO = new SysDictionaryDataPO();
                sysDictionaryDataPO.setDictionaryCode(item.getDictionaryCode());
                sysDictionaryDataPO.setDictionaryName(item.getDictionaryName());
                sysDictionaryDataPO.setCode(item.getCode());
                sysDictionaryDataPO.setValue(item.getValue());
                // There is one insert per constant, so two enums with three constants each add six
                // rows.
                sysDictionaryDataMapper.insert(sysDictionaryDataPO);
            }

        }
    }
}
