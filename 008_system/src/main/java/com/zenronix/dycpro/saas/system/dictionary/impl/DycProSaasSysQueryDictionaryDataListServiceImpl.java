/*
 * Lists the dictionaries in the dictionary data table with one row per dictionary code, optionally
 * filtered by exact code and by a substring of the name. Only the code and name columns are
 * selected, so the entry-level code and value fields of the returned objects are not filled by
 * this query.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.alibaba.fastjson.JSONArray;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryDataMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataListService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDictionaryDataBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataListReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataListRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryDataPO;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataListService")
public class DycProSaasSysQueryDictionaryDataListServiceImpl implements DycProSaasSysQueryDictionaryDataListService {


    @Autowired
    private SysDictionaryDataMapper sysDictionaryDataMapper;

    @PostMapping("queryDictionaryDataList")
    @Override
    public DycProSaasSysQueryDictionaryDataListRspBO queryDictionaryDataList(@RequestBody DycProSaasSysQueryDictionaryDataListReqBO reqBO) {
        DycProSaasSysQueryDictionaryDataListRspBO rspBO = new DycProSaasSysQueryDictionaryDataListRspBO();
        // Grouping by dictionary code folds all rows of one dictionary into one, so three
        // constants sharing a code give a single result row.
        List<SysDictionaryDataPO> sysDictionaryDataPOS = sysDictionaryDataMapper.selectList(Wrappers.<SysDictionaryDataPO>lambdaQuery().select(SysDictionaryDataPO::getDictionaryCode, SysDictionaryDataPO::getDictionaryName)
                .eq(StringUtils.isNotBlank(reqBO.getDictionaryCode()), SysDictionaryDataPO::getDictionaryCode, reqBO.getDictionaryCode())
                .like(StringUtils.isNotBlank(reqBO.getDictionaryName()), SysDictionaryDataPO::getDictionaryName, reqBO.getDictionaryName()).groupBy(SysDictionaryDataPO::getDictionaryCode));
        // Serializing and reparsing copies the selected fields onto the BO by property name. No
        // matching rows yields an empty list.
        List<DycProSaasSysDictionaryDataBO> rows = JSONArray.parseArray(JSON.toJSONString(sysDictionaryDataPOS)).toJavaList(DycProSaasSysDictionaryDataBO.class);
        rspBO.setRows(rows);
        return rspBO;
    }
}
