/*
 * Handles a message reporting that an e-commerce order was split into child orders. The message is
 * registered with the message pool, the internal order id is looked up from the parent order
 * number, and the split runs while a distributed lock keyed on that id is held. After a successful
 * split, account quota moves from the parent order to the child entries that the split service
 * returns. Every failure is caught inside the handler and passed to the after-processing pool call
 * as an exception message, so the caller always receives an empty response.
 */
package com.zenronix.dycpro.saas.order.shipOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolAfterServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolBeforeServiceReqBO;
import com.zenronix.dyc.pro.base.utils.msgPool.DycProBaseMsgPoolUtil;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderDealJdSplitOrderMsgApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQueryOrderByOutIdApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderDealJdSplitOrderMsgApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdSplitOrderMsgService;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdSplitOrderMsgReqBO;
import com.zenronix.dycpro.saas.order.shipOrder.bo.DycProSaasOrderDealJdSplitOrderMsgRspBO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;
import org.redisson.api.RLock;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.shipOrder.api.DycProSaasOrderDealJdSplitOrderMsgService")
@Slf4j
public class DycProSaasOrderDealJdSplitOrderMsgServiceImpl implements DycProSaasOrderDealJdSplitOrderMsgService {

    @Autowired
    private DycProOrderDealJdSplitOrderMsgApiService dycProOrderDealJdSplitOrderMsgApiService;
    @Autowired
    private DycProOrderQueryOrderByOutIdApiService dycProOrderQueryOrderByOutIdApiService;
    /**
     * Endpoint for the before-processing pool call; when spool.api.before.url is unset it is built
     * from spool.ability.api.host plus the fixed path.
     */
    @Value("${spool.api.before.url:${spool.ability.api.host}/spool/ability/before/do}")
    private String spoolAbilityBeforeServiceUrl;

    /**
     * Endpoint for the after-processing pool call, with the same fallback rule as the before URL.
     */
    @Value("${spool.api.after.url:${spool.ability.api.host}/spool/ability/after/do}")
    private String spoolAbilityAfterServiceUrl;
    /**
     * Supplies the Redisson client through getJedisPool(), which is used here only to obtain the
     * per-order lock.
     */
    @Autowired
    private CacheClient cacheClient;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * Runs the steps in order: pool-before, order lookup, locked split, pool-after. exceptionStr
     * stays null on success and otherwise holds the message of the exception that reached the
     * outer catch, which is what the after call reports. Because spoolAfterService runs in
     * finally, it runs on every path, and only an exception thrown by that call itself leaves this
     * method.
     */
    @Override
    @PostMapping("dealJdSplitOrderMsg")
    public DycProSaasOrderDealJdSplitOrderMsgRspBO dealJdSplitOrderMsg(@RequestBody DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        // 记录异常信息
        String exceptionStr = null;
        // A failure in spoolBeforeService or getOrderId lands directly in the outer catch, so
        // neither the lock nor the split is attempted.
        try {
            // 池上行前处理
            spoolBeforeService(reqBO);
            // 查询订单号逻辑
            Long orderId = getOrderId(reqBO);
            // 获取分布式锁
            RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + orderId);
            // The lock key is built from the internal order id, e.g. id 1001 gives
            // "order_lock_1001". Split messages for the same order, and any other code locking the
            // same key, therefore run one at a time, while different orders proceed in parallel.
            log.info("获取拆单消息订单id锁:{}", orderId.toString());
            try {
                // Waits up to 5 seconds to acquire the lock, and the lease is renewed while it is
                // held. If the lock is not obtained, the split is skipped and an error is raised,
                // so the message is recorded as failed.
                boolean b = lock.tryLock(5, TimeUnit.SECONDS);
                log.info("获取锁结果:{},拆单消息订单id锁:{}", b, orderId.toString());
                if (b) {
                    splitOrder(reqBO);
                } else {
                    // Throwing here rather than returning sends a lock timeout through both catch
                    // blocks, so the pool records a failure.
                    throw new ZTBusinessException("获取拆单消息订单id锁失败:" + orderId);
                }
            } catch (Exception e) {
                log.error("拆单消息处理异常：", e);
                // Every inner failure is rewrapped with a prefix, so the outer message is the
                // prefix followed by the original. A lock timeout for order 1001 is reported as
                // "拆单消息处理异常获取拆单消息订单id锁失败:1001".
                throw new ZTBusinessException("拆单消息处理异常" + e.getMessage());
            } finally {
                // Unlocking only when this thread holds the lock keeps a failed tryLock from
                // releasing a lock this thread never obtained. The finally block releases the lock
                // after both success and failure.
                if (lock != null && lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
                log.info("获取拆单消息订单id锁释放:{}", orderId.toString());
            }
        } catch (Exception e) {
            log.error("电商拆单消息处理接口报错：", e);
            // Only the message is kept for the pool; the stack trace is available from the log
            // call above.
            exceptionStr = e.getMessage();
        } finally {
            spoolAfterService(reqBO, exceptionStr);
        }
        // The response carries no result fields, so callers learn of a failure only through the
        // pool record.
        return new DycProSaasOrderDealJdSplitOrderMsgRspBO();
    }

    /**
     * Looks up the internal order by the parent order number from the message, with object type 2.
     * Any response code other than "0000" becomes an exception carrying the service's description,
     * and the returned id becomes the lock key.
     */
    private Long getOrderId(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        DycProOrderQueryOrderByOutIdApiReqBO dycProOrderQueryOrderByOutIdApiReqBO = new DycProOrderQueryOrderByOutIdApiReqBO();
        dycProOrderQueryOrderByOutIdApiReqBO.setOutObjId(reqBO.getResult().getPOrder());
        dycProOrderQueryOrderByOutIdApiReqBO.setObjType(2);
        DycProOrderQueryOrderByOutIdApiRspBO dycProOrderQueryOrderByOutIdApiRspBO = dycProOrderQueryOrderByOutIdApiService.dealVoteShipOrderMsg(dycProOrderQueryOrderByOutIdApiReqBO);
        if (!"0000".equals(dycProOrderQueryOrderByOutIdApiRspBO.getRespCode())) {
            throw new ZTBusinessException("订单：" + reqBO.getResult().getPOrder() + "拆单查询内部单据信息异常:" + dycProOrderQueryOrderByOutIdApiRspBO.getRespDesc());
        }
        return dycProOrderQueryOrderByOutIdApiRspBO.getOrderId();
    }

    /**
     * Copies the request into the split API's request by serializing it to JSON and parsing it
     * back, so only properties whose JSON names match carry over. A non-"0000" response aborts
     * before any quota change.
     */
    private void splitOrder(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        DycProOrderDealJdSplitOrderMsgApiReqBO dycProOrderDealJdSplitOrderMsgApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderDealJdSplitOrderMsgApiReqBO.class);
        DycProOrderDealJdSplitOrderMsgApiRspBO rspBO = dycProOrderDealJdSplitOrderMsgApiService.dealJdSplitOrderMsg(dycProOrderDealJdSplitOrderMsgApiReqBO);
        if (!"0000".equals(rspBO.getRespCode())) {
            throw new ZTBusinessException("订单：" + reqBO.getResult().getPOrder() + "拆单接口异常:" + rspBO.getRespDesc());
        }
        List<DycProOrderCancelAllAccountBO> cancelAccountList = rspBO.getCancelAllAccounts();
        log.info("拆单后，退回主单额度并扣减子单额度：{},oldOrderNo is {}", JSON.toJSONString(cancelAccountList), rspBO.getOldOrderNo());
        // When the split returns no cancel-account entries (null or empty), no quota is moved.
        if (!CollectionUtils.isEmpty(cancelAccountList)) {
            // Builds one parent record, keyed by the old order number, and one detail record per
            // entry. The parent is processed first through delParentAccount, then the details
            // through changeAccountList.
            DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
            acctBO.setBusiOrderNo(rspBO.getOldOrderNo());
            List<DycProSaasInnerChangeAcctBO> detailBOs = new ArrayList<>();
            cancelAccountList.stream().forEach(e -> {
                DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
                BeanUtils.copyProperties(e, detailBO);
                // The parent's sub-account number is overwritten on each iteration, so with
                // entries A, B and C it ends up with C's value.
                acctBO.setSubAccountNo(detailBO.getSubAccountNo());
                // The parent record always carries cut flag "2", while every detail record carries
                // "1".
                acctBO.setCutFLagStr("2");
                detailBO.setCutFLagStr("1");
                detailBOs.add(detailBO);
            });
            log.info("拆单后，退回主单额度并扣减子单额度，处理主单数据入参： {}", JSON.toJSONString(acctBO));
            dycProSaasInnerChangeAcctService.delParentAccount(acctBO);
            log.info("拆单后，退回主单额度并扣减子单额度，处理子单数据入参： {}", JSON.toJSONString(detailBOs));
            dycProSaasInnerChangeAcctService.changeAccountList(detailBOs);
        }
    }

    /**
     * Reports the outcome for the same message and trace ids that were given to
     * spoolBeforeService; a null exceptionStr means the handling finished without an exception.
     */
    private void spoolAfterService(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO, String exceptionStr) {
        DycProBaseMsgPoolAfterServiceReqBO msgPoolAfterServiceReqBO = new DycProBaseMsgPoolAfterServiceReqBO();
        msgPoolAfterServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolAfterServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolAfterServiceReqBO.setException(exceptionStr);
        msgPoolAfterServiceReqBO.setBusiCenterCode("UOC");
        msgPoolAfterServiceReqBO.setUrl(spoolAbilityAfterServiceUrl);
        DycProBaseMsgPoolUtil.spoolAfterService(msgPoolAfterServiceReqBO);
    }

    /**
     * Registers the incoming message with the pool under business center "UOC" before any order
     * work. spoolAfterService sends the same ids and center code again afterwards.
     */
    private void spoolBeforeService(DycProSaasOrderDealJdSplitOrderMsgReqBO reqBO) {
        DycProBaseMsgPoolBeforeServiceReqBO msgPoolBeforeServiceReqBO = new DycProBaseMsgPoolBeforeServiceReqBO();
        msgPoolBeforeServiceReqBO.setMqMsgId(reqBO.getMqMsgId());
        msgPoolBeforeServiceReqBO.setTraceId(reqBO.getTraceId());
        msgPoolBeforeServiceReqBO.setBusiCenterCode("UOC");
        msgPoolBeforeServiceReqBO.setUrl(spoolAbilityBeforeServiceUrl);
        DycProBaseMsgPoolUtil.spoolBeforeService(msgPoolBeforeServiceReqBO);
    }
}
