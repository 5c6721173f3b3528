/*
 * Exposes an HTTP POST endpoint that deletes saved search records by passing their IDs to the
 * search-record service. The service's reply is converted into this module's response type through
 * a fastjson serialize-and-parse round trip, so the caller gets whichever fields the two response
 * types share by name.
 */
package com.zenronix.dycpro.saas.mall.se.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordDeleteService;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordDeleteReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasMallUserSearchRecordDeleteRspBO;
import com.zenronix.se.app.ability.SeAppUserSearchRecordService;
import com.zenronix.se.base.ability.bo.DeleteUserSearchRecordReqBO;
import com.zenronix.se.base.ability.bo.SeQueryRspBaseBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasMallUserSearchRecordDeleteService")
public class DycProSaasMallUserSearchRecordDeleteServiceImpl implements DycProSaasMallUserSearchRecordDeleteService {

    @Autowired
    private SeAppUserSearchRecordService seAppUserSearchRecordService;

    @Override
    @PostMapping("deleteUserSearchRecord")
    public DycProSaasMallUserSearchRecordDeleteRspBO deleteUserSearchRecord(@RequestBody DycProSaasMallUserSearchRecordDeleteReqBO reqBO) {
        DeleteUserSearchRecordReqBO deleteUserSearchRecordReqBO = new DeleteUserSearchRecordReqBO();
        // Only the record ID list is forwarded, as given, with no null or empty check here; any
        // other request field is not passed on.
        deleteUserSearchRecordReqBO.setRecordIds(reqBO.getRecordIds());
        SeQueryRspBaseBO seQueryRspBaseBO = seAppUserSearchRecordService.deleteUserSearchRecord(deleteUserSearchRecordReqBO);
        // Writing the reply to JSON and parsing it back maps it onto the response class by
        // property name; properties without a counterpart are dropped instead of raising an error.
        return JSON.parseObject(JSON.toJSONString(seQueryRspBaseBO), DycProSaasMallUserSearchRecordDeleteRspBO.class);
    }
}
