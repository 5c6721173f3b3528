/*
 * Handles a POST request for an order's receipt information, with message-pool before and after
 * notifications around the work. The handler sends the before notification, then takes a Redisson
 * lock keyed on order id plus hsn so that requests for the same pair do not run at once. It checks
 * that a SUPPLIER_HSN_<hsn> property exists and maps the request's result object onto a business
 * request for getOrderReceiptURL. Any failure is logged and its message is passed to the after
 * notification, which runs from a finally block. The two private helpers build these notifications
 * from the request's message id and trace id.
 */
package com.zenronix.dycpro.saas.order.signOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.signOrder.api.DycProGetOrderReceiptBusiService;
import com.zenronix.dyc.pro.egc.service.signOrder.bo.DycProGetOrderReceiptURLReqBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomResultService;
import com.zenronix.dycpro.saas.order.signOrder.api.DycProSaasGetOrderReceiptService;
import com.zenronix.dycpro.saas.order.signOrder.bo.DycProSaasGetOrderReceiptReqBO;
import com.zenronix.dycpro.saas.order.signOrder.bo.DycProSaasGetOrderReceiptRspBO;

import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;
import org.redisson.api.RLock;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @describe 查询订单签收单信息服务
 */
@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.signOrder.api.DycProSaasGetOrderReceiptService")
public class DycProSaasGetOrderReceiptServiceImpl implements DycProSaasGetOrderReceiptService {

    /**
     * MQ前置方法地址
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * MQ后置方法地址
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;


    /**
     * Supplies the Redisson client (through getJedisPool) that hands out the per-order lock.
     */
    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private DycProSaasOrderQryBomResultService dycProSaasOrderQryBomResultService;

    /**
     * Used to look up the per-hsn supplier property SUPPLIER_HSN_<hsn>.
     */
    @Autowired
    private Environment environment;


    @Autowired
    DycProGetOrderReceiptBusiService dycProGetOrderReceiptBusiService;

    @PostMapping("getOrderReceiptRspBo")
    @Override
    public DycProSaasGetOrderReceiptRspBO getOrderReceiptRspBo(@RequestBody DycProSaasGetOrderReceiptReqBO reqBO) {
        log.info("查询订单签收单信息入参：{}", JSON.toJSONString(reqBO));
        // Stays null when processing succeeds; otherwise holds the caught exception's message for
        // the after notification.
        String exceptionStr = null;
        try {
            //1.前置方法
            spoolBeforeService(reqBO);

            //2.加锁，降低并发风险
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + reqBO.getResult().getOrderId() + reqBO.getHsn());
            // 3.加锁处理
            try {
                // Waits up to 10 seconds to get the lock, and Redisson frees it on its own after a
                // 5-second lease. The key joins order id and hsn with no separator, so order "12"
                // with hsn "A" gives "order_lock_12A".
                boolean isLocked = lock.tryLock(10L, 5L, TimeUnit.SECONDS);
                if (!isLocked) {
                    log.error("当前有" + reqBO.getHsn() + "查询正在处理中");
                    throw new ZTBusinessException("当前有" + reqBO.getHsn() + "查询正在处理中");
                }
                // 企业供应商id
                String supId = environment.getProperty("SUPPLIER_HSN_" + reqBO.getHsn());
                // Only checked here, never passed on; a blank or missing value stops the request
                // before the business call.
                if (StringUtils.isBlank(supId)) {
                    throw new ZTBusinessException("未配置SUPPLIER_HSN_" + reqBO.getHsn());
                }

                // 4.调用订单签收单信息处理
                DycProGetOrderReceiptURLReqBO busiReqBO = new DycProGetOrderReceiptURLReqBO();
                // copyProperties fills only the properties whose names match, so the type comes
                // from orderType on the next line, and the request's top-level hsn overrides any
                // copied hsn.
                BeanUtils.copyProperties(reqBO.getResult(), busiReqBO);
                busiReqBO.setType(reqBO.getResult().getOrderType());
                busiReqBO.setHsn(reqBO.getHsn());
                dycProGetOrderReceiptBusiService.getOrderReceiptURL(busiReqBO);

            } catch (Exception e) {
                // Wraps every failure, including the lock-timeout and missing-config exceptions
                // above, in a ZTBusinessException whose message gets a fixed prefix.
                log.error("查询订单签收单信息处理异常：", e);
                throw new ZTBusinessException("查询订单签收单信息处理异常" + e.getMessage());
            } finally {
                // The isHeldByCurrentThread check skips unlock when tryLock failed or the 5-second
                // lease has already run out, since unlocking a lock this thread does not hold
                // would throw.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }
        } catch (Exception e) {
            // Swallows the failure so that it reaches the caller only through exceptionStr in the
            // after notification.
            log.error("查询订单签收单信息处理接口报错：", e);
            // 记录后置方法的异常
            exceptionStr = e.getMessage();
        } finally {
            //5.MQ后置方法
            spoolAfterService(reqBO, exceptionStr);
        }

        // Returns code "0000" whether or not processing failed, as long as spoolAfterService
        // itself does not throw.
        return new DycProSaasGetOrderReceiptRspBO("0000", "成功");
    }

    /**
     * 调用MQ前置
     *
     * @param reqBO 请求参数
     */
    private void spoolBeforeService(DycProSaasGetOrderReceiptReqBO reqBO) {
        // 调用前置方法
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        // The before and after notifications carry the same mqMsgId and traceId from the request.
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }

    /**
     * 调用MQ后置
     *
     * @param reqBO        请求参数
     * @param exceptionStr 异常信息
     */
    private void spoolAfterService(DycProSaasGetOrderReceiptReqBO reqBO, String exceptionStr) {
        // 调用后置方法
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        // Null on success, so the after notification tells success from failure by this field.
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }
}
