/*
 * Returns every entry of one dictionary from the dictionary data table, matched by exact
 * dictionary code. These rows are the ones the startup configuration writes from the enum
 * constants. They are converted to response objects by serializing to JSON and parsing back.
 */
package com.zenronix.dycpro.saas.system.dictionary.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.zenronix.dycpro.saas.system.dao.SysDictionaryDataMapper;
import com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataService;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysDictionaryDataBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataReqBO;
import com.zenronix.dycpro.saas.system.dictionary.bo.DycProSaasSysQueryDictionaryDataRspBO;
import com.zenronix.dycpro.saas.system.po.SysDictionaryDataPO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.system.dictionary.api.DycProSaasSysQueryDictionaryDataService")
public class DycProSaasSysQueryDictionaryDataServiceImpl implements DycProSaasSysQueryDictionaryDataService {


    @Autowired
    private SysDictionaryDataMapper sysDictionaryDataMapper;


    @Override
    @PostMapping("queryDictionaryData")
    public DycProSaasSysQueryDictionaryDataRspBO queryDictionaryData(@RequestBody DycProSaasSysQueryDictionaryDataReqBO reqBO) {
        DycProSaasSysQueryDictionaryDataRspBO rspBO = new DycProSaasSysQueryDictionaryDataRspBO();
        // Unlike the dictionary list service, this eq is unconditional. A null code makes the
        // condition a comparison with SQL NULL, which matches no rows. All columns are read, so
        // each entry's code and value are filled.
        List<SysDictionaryDataPO> sysDictionaryDataPOS = sysDictionaryDataMapper.selectList(Wrappers.<SysDictionaryDataPO>lambdaQuery().eq(SysDictionaryDataPO::getDictionaryCode, reqBO.getDictionaryCode()));
        // No matching rows serialize to an empty JSON array, which yields an empty list.
        List<DycProSaasSysDictionaryDataBO> rows = JSONArray.parseArray(JSON.toJSONString(sysDictionaryDataPOS)).toJavaList(DycProSaasSysDictionaryDataBO.class);
        rspBO.setRows(rows);
        return rspBO;
    }
}
