/*
 * Raises or lowers a sub-account's quota for an order, and reads quota logs, by calling the FSC
 * sub-account service. Both changeAccountList and changeAccount pass each change to
 * doChangeAccount. doChangeAccount takes a Redisson lock named after the sub-account number,
 * builds a change request and calls modifySubAccountAmount, so changes to one sub-account run one
 * at a time across threads and nodes. The other methods copy a few fields into a request and pass
 * it straight through.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.nacos.client.naming.utils.CollectionUtils;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.util.BigDecimalUtil;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscChngSubAccountService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountReqBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscChngSubAccountRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProSaasInnerChangeAcctServiceImpl implements DycProSaasInnerChangeAcctService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasInnerChangeAcctServiceImpl.class);

    @Autowired
    private CacheClient cacheClient;

    @Autowired
    private FscChngSubAccountService fscChngSubAccountService;

    @Override
    public void changeAccountList(List<DycProSaasInnerChangeAcctBO> detailBOs) {
        if(CollectionUtils.isEmpty(detailBOs)){
            return;
        }
        // Items run one after another in list order. An exception for one item propagates out of
        // forEach, so later items are not changed while earlier ones keep their change.
        detailBOs.forEach(saleItem -> {
            if (saleItem.getSubAccountNo() == null) {
                log.warn("供应商拒单/供应商取消/供应商拒绝/订单取消，子账户编码为空，跳过处理，orderId:{}", saleItem.getBusiOrderNo());
                // Returning from the lambda skips only this item; unlike changeAccount, the list
                // path never sends a change without a sub-account number.
                return;
            }
            doChangeAccount(saleItem,"取消订单整单");
        });
    }

    @Override
    public void changeAccount(DycProSaasInnerChangeAcctBO detailBO) {
        log.info("额度回退入参：{}", JSONObject.toJSONString(detailBO));
        // Any failure reaches the caller as ZTBusinessException, because doChangeAccount wraps
        // every exception raised inside its try block.
        doChangeAccount(detailBO,"预订单确认失败/下单失败/售后-退货场景");
    }

    @Override
    public void delParentAccount(DycProSaasInnerChangeAcctBO detailBO) {
        FscChngSubAccountReqBO reqBO = new FscChngSubAccountReqBO();
        reqBO.setBusiOrderNo(detailBO.getBusiOrderNo());
        reqBO.setSubAccountNo(detailBO.getSubAccountNo());
        // The response of delParentPayLog is not inspected, so this method reports nothing back to
        // the caller.
        fscChngSubAccountService.delParentPayLog(reqBO);
    }

    @Override
    public DycProSaasInnerChangeAcctBO qryCutLog(DycProSaasInnerChangeAcctBO detailBO) {
        FscChngSubAccountReqBO reqBO = new FscChngSubAccountReqBO();
        reqBO.setBusiOrderNo(detailBO.getBusiOrderNo());
        reqBO.setSaleOrderNo(detailBO.getSaleOrderNo());
        reqBO.setBusiOrderType(detailBO.getBusiOrderType());
        reqBO.setBusiCategory(detailBO.getBusiCategory());
        // Only the amount from the cut log is carried back; a null response yields null, so
        // callers must check it before reading orderAmount.
        FscChngSubAccountRspBO rspBO = fscChngSubAccountService.qryCutLog(reqBO);
        if (null == rspBO) {
            return null;
        }
        DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
        acctBO.setOrderAmount(rspBO.getOrderAmount());
        return acctBO;
    }

    @Override
    public BigDecimal qryBusiAmountBYSubAccountId(DycProSaasInnerChangeAcctBO detailBO) {
        FscChngSubAccountReqBO reqBO = new FscChngSubAccountReqBO();
        reqBO.setSubAccountId(detailBO.getSubAccountId());
        reqBO.setSaleOrderId(detailBO.getSaleOrderId());
        // Returns the amount as the service reports it, looked up by sub-account id and sale order
        // id.
        FscChngSubAccountRspBO rspBO = fscChngSubAccountService.qryBusiAmountBYSubAccountId(reqBO);
        return rspBO.getOrderAmount();
    }

    private void doChangeAccount(DycProSaasInnerChangeAcctBO acctBO, String busiMsg) {
        log.info("额度扣减回退接受入参：{}",JSONObject.toJSONString(acctBO));
        String orderId = acctBO.getBusiOrderId();
        String accountNo = acctBO.getSubAccountNo();
        // 加锁 finally释放锁
        RLock lock = cacheClient.getJedisPool().getLock("order_account_change_lock_"+accountNo);
        log.info("{}，额度扣减回退订单id，{}，子账户编码:{}",busiMsg, orderId,accountNo);
        try {
            // tryLock waits up to 5 minutes and auto-releases after 5 minutes; when the lock was
            // not obtained the balance change is skipped.
            boolean b = lock.tryLock(5, 5, TimeUnit.MINUTES);
            log.info("{}，获取锁结果:{},额度扣减回退订单id锁:{}", busiMsg,b, orderId);
            if(b) {
                log.info("账户={},并发锁抢占", accountNo);
            }else {
                log.error("账户={},并发锁抢占失败", accountNo);
                // Returning here still runs finally, where isHeldByCurrentThread is false, so
                // nothing is unlocked and only the release message is logged.
                return;
            }
            FscChngSubAccountReqBO chngBO = new FscChngSubAccountReqBO();
            // An empty flag means refund, "1" sets the deduct flag and "2" refund; each branch
            // appends a phrase to busiMsg so later logs and the error text name the direction,
            // while any other value leaves cutFLag unset and busiMsg unchanged.
            if(StringUtils.isEmpty(acctBO.getCutFLagStr())) {
                chngBO.setCutFLag(false);
                busiMsg = busiMsg + "，退回额度，";
            }else {
                // 1:扣减额度；2:退回额度
                if("1".equals(acctBO.getCutFLagStr())) {
                    chngBO.setCutFLag(true);
                    busiMsg = busiMsg + "，扣减额度，";
                }
                if("2".equals(acctBO.getCutFLagStr())) {
                    chngBO.setCutFLag(false);
                    busiMsg = busiMsg + "，退回额度，";
                }
            }
            chngBO.setSubAccountNo(accountNo);
            // new BigDecimal throws on a null or non-numeric payAmount, and Long.parseLong below
            // throws on a null orderId; both fail the change, as a refused balance change does.
            chngBO.setPayAmount(BigDecimalUtil.formatBigDecimal(new BigDecimal(acctBO.getPayAmount())));
            chngBO.setBusiOrderType(acctBO.getBusiOrderType());
            chngBO.setBusiCategory(acctBO.getBusiCategory());
            chngBO.setBusiOrderId(Long.parseLong(orderId));
            chngBO.setBusiOrderNo(acctBO.getBusiOrderNo());
            chngBO.setSaleOrderId(acctBO.getSaleOrderId());
            chngBO.setSaleOrderNo(acctBO.getSaleOrderNo());
            // A blank userId is sent as null rather than parsed; a non-numeric one throws
            // NumberFormatException and fails the change.
            chngBO.setUserId(StringUtils.isBlank(acctBO.getUserId()) ? null : Long.valueOf(acctBO.getUserId()));
            chngBO.setUserName(acctBO.getUserName());
            log.info("{}，入参：{}", busiMsg, JSONObject.toJSONString(chngBO));
            FscChngSubAccountRspBO accountRspBO = fscChngSubAccountService.modifySubAccountAmount(chngBO);
            log.info("{}，出参：{}", busiMsg, JSONObject.toJSONString(accountRspBO));
            // Only respCode "0000" is success; otherwise the service's description is thrown and
            // rewrapped below, e.g. busiMsg "取消订单整单，退回额度，" with description D becomes
            // "取消订单整单，退回额度，处理异常：D".
            if (!"0000".equals(accountRspBO.getRespCode())) {
                throw new ZTBusinessException(accountRspBO.getRespDesc());
            }
        } catch (Exception e) {
            log.error("{}，处理异常：", busiMsg, e);
            throw new ZTBusinessException(busiMsg + "处理异常：" + e.getMessage());
        } finally {
            // Unlocking only while this thread still holds the lock avoids Redisson's
            // IllegalMonitorStateException when tryLock failed or the five-minute lease already
            // expired.
            if (lock != null && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
            log.info("busiMsg={},orderId={}，账户={},并发锁释放", busiMsg,orderId, accountNo);
        }
    }

}
