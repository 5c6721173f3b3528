/*
 * Consumes a BOM order result message. After validation it registers the message with the message
 * pool and takes a distributed lock per BOM order number and HSN. It then resolves the supplier ID
 * configured for that HSN and hands off to qryBomResult. The outcome is kept as an exception
 * string (null means success) and reported to the pool's after-service in a finally block. Once
 * checkParams passes, the caller gets "0000" whether or not processing succeeded, unless the
 * after-service call itself throws.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomResultService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQueryBomResultMsgService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrdeQryBomResultRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryBomResultMsgReqBO;

import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.redisson.api.RLock;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQueryBomResultMsgService")
public class DycProSaasOrderQueryBomResultMsgServiceImpl implements DycProSaasOrderQueryBomResultMsgService {

    /**
     * If spool.api.before.url is not set, the URL is built from spool.ability.api.host plus a
     * fixed path. The after URL below follows the same rule.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private DycProSaasOrderQryBomResultService dycProSaasOrderQryBomResultService;

    @Autowired
    private Environment environment;

    @Override
    @PostMapping("queryBomResultMsg")
    public DycProSaasOrdeQryBomResultRspBO queryBomResultMsg(@RequestBody DycProSaasOrderQueryBomResultMsgReqBO reqBO) {
        log.info("BOM单配单结果处理接口入参：{}", reqBO);
        // 参数校验
        checkParams(reqBO);
        // 消息前置
        String exceptionStr = null;
        // Validation runs before this try, so an invalid message throws straight to the caller and
        // neither pool call is made.
        try {
            // If registration with the pool fails, the lock is never taken. The outer catch
            // records the error, and the after-service still runs.
            spoolBeforeService(reqBO);
            // 加锁
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + reqBO.getResult().getBomOrderNo() + reqBO.getHsn());
            try {
                // Waits up to 10 seconds to get the lock. Once held, the lock expires by itself
                // after 5 seconds if it has not been unlocked.
                boolean b = lock.tryLock(10L, 5L, TimeUnit.SECONDS);
                if (!b) {
                    log.error("当前有" + reqBO.getHsn() + "查询正在处理中");
                    throw new ZTBusinessException("当前有" + reqBO.getHsn() + "查询正在处理中");
                }
                // The supplier ID comes from an environment property named SUPPLIER_HSN_ plus the
                // HSN. For HSN "A1" the key is SUPPLIER_HSN_A1, and a missing or blank value
                // throws.
                String supId = environment.getProperty("SUPPLIER_HSN_" + reqBO.getHsn());
                if (StringUtils.isBlank(supId)) {
                    throw new ZTBusinessException("未配置SUPPLIER_HSN_" + reqBO.getHsn());
                }
                // 业务处理
                DycProOrderQueryBomOrderResultBusiReqBO busiReqBO = new DycProOrderQueryBomOrderResultBusiReqBO();
                busiReqBO.setSupId(supId);
                busiReqBO.setBomOrderNo(reqBO.getResult().getBomOrderNo());
                DycProSaasOrdeQryBomResultRspBO result = dycProSaasOrderQryBomResultService.qryBomResult(busiReqBO);
                // A non-"0000" business code is recorded for the after-service without throwing.
                if (!"0000".equals(result.getBusiCode())) {
                    exceptionStr = result.getBusiMsg();
                }
            } catch (Exception e) {
                log.error("bom单回执查询消息处理异常：", e);
                // The outer catch then overwrites this value with the message of the exception
                // thrown just below.
                exceptionStr = e.getMessage();
                throw new ZTBusinessException("bom单回执查询消息处理异常" + e.getMessage());
            } finally {
                // This check is needed because the lock may never have been acquired, or its
                // 5-second lease may have run out. Unlocking a lock this thread does not hold
                // would throw.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }
        } catch (Exception e) {
            log.error("京东电商发货消息处理接口报错：", e);
            exceptionStr = e.getMessage();
        } finally {
            // 消息后置
            spoolAfterService(reqBO, exceptionStr);
        }
        // This line is reached after the finally block on every path that does not throw.
        // Processing failures therefore show up only through the pool, never in this response.
        return new DycProSaasOrdeQryBomResultRspBO("0000", "成功");
    }

    private void checkParams(DycProSaasOrderQueryBomResultMsgReqBO reqBO) {
        // Checks run in order and the first failure throws: first a null request or result, then a
        // blank BOM order number, then a blank HSN.
        if ((null == reqBO || null == reqBO.getResult())) {
            throw new ZTBusinessException("入参为空");
        }
        if (StringUtils.isBlank(reqBO.getResult().getBomOrderNo())) {
            throw new ZTBusinessException("bom单编码为空");
        }
        if (StringUtils.isBlank(reqBO.getHsn())) {
            throw new ZTBusinessException("未获取HSN");
        }
    }

    /**
     * 消息前置
     */
    private void spoolBeforeService(DycProSaasOrderQueryBomResultMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }

    private void spoolAfterService(DycProSaasOrderQueryBomResultMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        // Both pool calls send the same mqMsgId, traceId and center code "UOC". Only this after
        // call carries the exception string.
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
