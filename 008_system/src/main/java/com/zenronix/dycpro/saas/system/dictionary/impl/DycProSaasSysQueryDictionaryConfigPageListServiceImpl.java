/*
 * Pages through dictionary configurations, optionally filtered by exact config key and by a
 * substring of the config name. MyBatis-Plus builds the query and fills the result page. Its
 * records are converted to response objects by a JSON round trip, and the page number, page count
 * and total row count are copied from the result page into the response.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryConfigMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigPageListService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDictionaryConfigBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigPageListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryConfigPageListRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryConfigPO;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryConfigPageListService")
public class DycProSaasSysQueryDictionaryConfigPageListServiceImpl implements DycProSaasSysQueryDictionaryConfigPageListService {

    @Autowired
    private SysDictionaryConfigMapper sysDictionaryConfigMapper;

    @Override
    @PostMapping("queryDictionaryConfigPageList")
    public DycProSaasSysQueryDictionaryConfigPageListRspBO queryDictionaryConfigPageList(@RequestBody DycProSaasSysQueryDictionaryConfigPageListReqBO reqBO) {
        DycProSaasSysQueryDictionaryConfigPageListRspBO rspBO = new DycProSaasSysQueryDictionaryConfigPageListRspBO();
        // MyBatis-Plus Page counts pages from 1, so pageNo 2 with pageSize 10 asks for rows 11 to
        // 20.
        Page<SysDictionaryConfigPO> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        Page<SysDictionaryConfigPO> resultPage = sysDictionaryConfigMapper.selectPage(page,
                Wrappers.<SysDictionaryConfigPO>lambdaQuery()
                        .eq(StringUtils.isNotBlank(reqBO.getConfigKey()), SysDictionaryConfigPO::getConfigKey, reqBO.getConfigKey())
                        .like(StringUtils.isNotBlank(reqBO.getConfigName()), SysDictionaryConfigPO::getConfigName, reqBO.getConfigName()));
        if (!CollectionUtils.isEmpty(resultPage.getRecords())) {
            // Serializing to JSON and parsing back copies PO fields onto the BO by property name.
            // When the page is empty, rows is left unset rather than set to an empty list.
            rspBO.setRows(JSON.parseArray(JSON.toJSONString(resultPage.getRecords()), DycProSaasSysDictionaryConfigBO.class));
        }
        rspBO.setPageNo((int) resultPage.getCurrent());
        // total receives the page count, not the row count. With 25 rows and page size 10 it is 3,
        // while recordsTotal below gets 25.
        rspBO.setTotal((int) resultPage.getPages());
        rspBO.setRecordsTotal((int) resultPage.getTotal());
        return rspBO;
    }
}
