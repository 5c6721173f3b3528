/*
 * Serves one user's search records, a page at a time, over HTTP POST. A request without a user ID
 * gets an empty response at once and never reaches the search-record service. Otherwise the user
 * ID, page number and page size are copied into the service request. The service reply is then
 * remapped to this module's response type with a fastjson round trip that matches fields by name.
 */
package com.zenronix.dycpro.saas.mall.se.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordQryListService;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordQryListReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordQryListRspBO;
import com.zenronix.se.app.ability.SeAppUserSearchRecordService;
import com.zenronix.se.base.ability.bo.QueryUserSearchRecordReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordQryListService")
public class DycProSaasMallUserSearchRecordQryListServiceImpl implements DycProSaasMallUserSearchRecordQryListService {

    @Autowired
    private SeAppUserSearchRecordService seAppUserSearchRecordService;

    @Override
    @PostMapping("queryUserSearchRecord")
    public DycProSaasMallUserSearchRecordQryListRspBO queryUserSearchRecord(@RequestBody DycProSaasMallUserSearchRecordQryListReqBO reqBO) {

        // A freshly built response leaves every field at its default, so the caller sees no
        // records rather than an error.
        if (null == reqBO.getUserId()){
            return new DycProSaasMallUserSearchRecordQryListRspBO();
        }

        QueryUserSearchRecordReqBO queryUserSearchRecordReqBO = new QueryUserSearchRecordReqBO();
        // The service takes the user ID as a string, hence the toString call; the null check above
        // keeps this call from throwing.
        queryUserSearchRecordReqBO.setUserId(reqBO.getUserId().toString());
        // Page number and page size pass through unchanged, so any defaulting or bounds for them
        // are left to the service.
        queryUserSearchRecordReqBO.setPageNo(reqBO.getPageNo());
        queryUserSearchRecordReqBO.setPageSize(reqBO.getPageSize());
        return JSON.parseObject(JSON.toJSONString(seAppUserSearchRecordService.queryUserSearchRecord(queryUserSearchRecordReqBO)),DycProSaasMallUserSearchRecordQryListRspBO.class);
    }
}
