/*
 * Records that a product detail was opened, by copying the whole POSTed request into the behavior
 * service's log object and handing it to that service. The copy uses a fastjson
 * serialize-and-parse round trip, so only same-named fields carry over. The caller gets back an
 * empty response once the log call returns.
 */
package com.zenronix.dycpro.saas.mall.se.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dycpro.saas.mall.se.api.DycProSaasPutCommDetailInLogService;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasPutCommDetailInLogReqBO;
import com.zenronix.dycpro.saas.mall.se.bo.DycProSaasPutCommDetailInLogRspBO;
import com.zenronix.se.behavior.api.SeBehaviorLogAbilityService;
import com.zenronix.se.behavior.api.bo.SeCommDetailInLogBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.mall.se.api.DycProSaasPutCommDetailInLogService")
public class DycProSaasPutCommDetailInLogServiceImpl implements DycProSaasPutCommDetailInLogService {

    @Autowired
    private SeBehaviorLogAbilityService seBehaviorLogAbilityService;

    @Override
    @PostMapping("putCommDetailInLog")
    public DycProSaasPutCommDetailInLogRspBO putCommDetailInLog(@RequestBody DycProSaasPutCommDetailInLogReqBO reqBO) {
        // Request fields with no same-named property on the log object are silently dropped during
        // this conversion.
        SeCommDetailInLogBO seCommDetailInLogBO = JSON.parseObject(JSON.toJSONString(reqBO), SeCommDetailInLogBO.class);
        seBehaviorLogAbilityService.putCommDetailInLog(seCommDetailInLogBO);
        // The reply carries nothing from the log call; only an exception thrown by that call
        // reaches the caller instead of this empty object.
        return new DycProSaasPutCommDetailInLogRspBO();
    }
}
