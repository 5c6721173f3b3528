/*
 * Places a pre-order for a sale order on an external platform through the ESB utility, then
 * records the outcome locally. The REST handler loads the sale order detail and builds the submit
 * request from its address, stakeholder, invoice and item data plus configured defaults. If the
 * submit call throws, it falls back to looking up the external order id by the sale order id. The
 * success or failure is then written back under a per-order Redisson lock, and an approval process
 * starts when an audit id comes back. A failed submit returns quota for non-BOM orders or moves
 * BOM orders to status 12, while an exception during locking, write-back or approval start runs
 * the same steps plus an external cancel.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrMainTradeMode;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilCancelReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilCancelRspBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilSelectOrderIdByThirdOrderReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderUpdateApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateStatusReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcAuthQueryUserInfoByRoleIdsService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.api.DycEgcNoticeMessageService;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.AuthQueryUserInfoRspBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReceiveReqBO;
import com.zenronix.dyc.pro.egc.service.noticeMsg.bo.DycEgcNoticeMessageReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQuerySaleOrderDetailApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderResoveEsPreOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdInvoiceApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderOrdLogisticsRelaApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQuerySaleOrderDetailApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleStakeholderApiBO;
import com.zenronix.dyc.umc.service.domainservice.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdService;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcAccountInvoiceBo;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomStockNoticeService;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstants;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderEsPreOrderCreateService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.redisson.api.RLock;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:电商预订单下单处理
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderEsPreOrderCreateService")
public class DycProSaasOrderEsPreOrderCreateServiceImpl implements DycProSaasOrderEsPreOrderCreateService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderEsPreOrderCreateServiceImpl.class);

    @Autowired
    private DycProOrderQuerySaleOrderDetailApiService dycProOrderQuerySaleOrderDetailApiService;

    @Autowired
    private UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdService umcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService;

    @Autowired
    private DycProOrderResoveEsPreOrderService dycProOrderResoveEsPreOrderService;

    /**
     * Used to resolve the hsn value from a property named SUPPLIER_ID_ followed by the supplier
     * id, for the submit, fallback lookup and cancel calls.
     */
    @Autowired
    private Environment environment;

    /**
     * Has no default, so the application cannot start unless call.esb.url.submitOrder is
     * configured.
     */
    @Value("${call.esb.url.submitOrder}")
    private String submitOrderUrl;

    /**
     * Endpoint of the cancel call, used only on the compensation path after an exception in the
     * locked block; like the submit URL it must be configured.
     */
    @Value("${call.esb.url.cancel}")
    private String callEsbUrlCancel;

    /**
     * Defaults to empty; submitOrder skips the fallback lookup when this is blank, so leaving it
     * unset turns every submit exception straight into a failed result.
     */
    @Value("${bom.order.selectOrderIdByThirdOrder.url:}")
    private String selectOrderIdByThirdOrderUrl;

    /**
     * The JD_SUBMIT_ORDER_* values are kept as strings and converted on each request: numeric ones
     * with Integer.valueOf, so a non-numeric setting makes request assembly throw
     * NumberFormatException, and flag ones with Boolean.valueOf, where anything other than a
     * case-insensitive "true" becomes false.
     */
    @Value("${JD_SUBMIT_ORDER_INVOICESTATE}")
    private String jdSubmitOrderInvoicestate;
    @Value("${JD_SUBMIT_ORDER_SELECTEDINVOICETITLE}")
//  提交订单询问的发票抬头
    private String jdSubmitOrderSelectedinvoicetitle;
    //    提交订单询问收票手机号
    @Value("${JD_SUBMIT_ORDER_INVOICEPHONE}")
    private String jdSubmitOrderInvoicephone;
    //    提交订单询问的收票省
    @Value("${JD_SUBMIT_ORDER_INVOICEPROVICE}")
    private String jdSubmitOrderInvoiceprovice;
    //    提交订单询问的收票市
    @Value("${JD_SUBMIT_ORDER_INVOICECITY}")
    private String jdSubmitOrderInvoicecity;
    //    提交订单询问的收票区
    @Value("${JD_SUBMIT_ORDER_INVOICECOUNTY}")
    private String jdSubmitOrderInvoicecounty;
    //    提交订单询问的收票地址
    @Value("${JD_SUBMIT_ORDER_INVOICEADDRESS}")
    private String jdSubmitOrderInvoiceaddress;
    //    提交订单询问的提交状态
    @Value("${JD_SUBMIT_ORDER_SUBMITSTATE}")
    private String jdSubmitOrderSubmitstate;
    //    提交订单询问的是否进行预占验价
    @Value("${JD_SUBMIT_ORDER_DOORDERPRICEMODE}")
    private String jdSubmitOrderDoorderpricemode;
    //    提交订单询问的发票内容
    @Value("${JD_SUBMIT_ORDER_INVOICECONTENT}")
    private String jdSubmitOrderInvoicecontent;
    //    提交订单询问的支付方式
    @Value("${JD_SUBMIT_ORDER_PAYMENTTYPE}")
    private String jdSubmitOrderPaymenttype;
    //    提交订单询问的是否使用余额
    @Value("${JD_SUBMIT_ORDER_ISUSEBALANCE}")
    private String jdSubmitOrderIsusebalance;
    //    提交订单询问的默认发票类型
    @Value("${JD_SUBMIT_ORDER_INVOICETYPE}")
    private String jdSubmitOrderInvoicetype;
    //    提交订单询问的附件
    @Value("${JD_SUBMIT_ORDER_BNEEDANNEX}")
    private String jdSubmitOrderBneedannex;
    //    提交订单询问的赠品
    @Value("${JD_SUBMIT_ORDER_BNEEDGIFT}")
    private String jdSubmitOrderBneedgift;
    //    提交订单询问的安装时间
    @Value("${JD_SUBMIT_ORDER_INSTALLDATE}")
    private String jdSubmitOrderInstalldate;
    //    提交订单询问的是否需要安装
    @Value("${JD_SUBMIT_ORDER_NEEDINSTALL}")
    private String jdSubmitOrderNeedinstall;
    //    提交订单询问的电商承诺时间段
    @Value("${JD_SUBMIT_ORDER_PROMISETIMERANGE}")
    private String jdSubmitOrderPromisetimerange;
    //    提交订单询问的电商承诺时间代码
    @Value("${JD_SUBMIT_ORDER_PROMISETIMERANGECODE}")
    private String jdSubmitOrderPromisetimerangecode;
    /**
     * Compared with the order's supplier id during request assembly; when equal and the order has
     * an invoice, the registration bank account, bank, phone and address are copied from that
     * invoice.
     */
    @Value("${SUPPLIER_JD_ID}")
    private String supplierJdId;
    /**
     * Default approval process key, used unless the sale order detail carries its own process
     * code.
     */
    @Value("${uoc.auditProcessKey:EGC_ORDER_CREATE_AUDIT_FLOW}")
    private String auditProcessKey;
    /**
     * System code passed with every approval start; defaults to DYC.
     */
    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;
    /**
     * Supplies the Redisson client whose lock serializes the local write-back for one order id.
     */
    @Autowired
    private CacheClient cacheClient;
    /**
     * Called only through callAountChange, to return quota when a non-BOM order's pre-order fails
     * or its later processing throws.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;
    @Autowired
    private DycEgcNoticeMessageService dycEgcNoticeMessageService;
    @Autowired
    private DycEgcAuthQueryUserInfoByRoleIdsService dycEgcAuthQueryUserInfoByRoleIdsService;
    /**
     * Sets BOM order status; used only by updateBomOrder.
     */
    @Autowired
    private DycProBomOrderUpdateApiService dycProBomOrderUpdateApiService;
    /**
     * Reports BOM pre-order success right after a successful submit, and failure through
     * updateBomOrder.
     */
    @Autowired
    private DycProSaasOrderBomStockNoticeService dycProSaasOrderBomStockNoticeService;


    /**
     * Runs in a fixed order: validate, load detail, assemble and submit outside the lock, pick the
     * outcome, then write back and start approval under the lock. A failed submit still returns
     * normally with dsPreOrderCreateSuccess "0" once the failure is written back, whereas an
     * exception in the locked block is rethrown as ZTBusinessException after compensation.
     */
    @Override
    @PostMapping(value = "createEsPreOrder")
    public DycProSaasOrderEsPreOrderCreateServiceRspBO createEsPreOrder(@RequestBody DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO) {
        //入参校验
        verifyParam(reqBO);

        //电商预订单查询销售单详情
        DycProOrderQuerySaleOrderDetailApiReqBO saleOrderDetailApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderQuerySaleOrderDetailApiReqBO.class);
        // The request reaches this query through a JSON round trip, so only properties with
        // matching names carry over; the detail returned here feeds request assembly, quota
        // return, BOM updates and approval.
        DycProOrderQuerySaleOrderDetailApiRspBO apiRspBO = dycProOrderQuerySaleOrderDetailApiService.querySaleOrderDetail(saleOrderDetailApiReqBO);
        // A code other than "0000" aborts before anything is sent out, so nothing needs undoing at
        // this point.
        if (!"0000".equals(apiRspBO.getRespCode())) {
            throw new ZTBusinessException("销售订单详情查询异常,异常编码【" + apiRspBO.getRespCode() + "】," + apiRspBO.getRespDesc());
        }

        //调用外部系统，组装入参，调用能力平台预订单下单能力
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO esPreOrderReqBo = assembleCallEsbReqBo(apiRspBO);
        // Order id and sale order id come from the incoming request rather than the detail, and
        // are set after assembly has filled everything else.
        esPreOrderReqBo.setOrderId(reqBO.getOrderId());
        esPreOrderReqBo.setObjId(reqBO.getSaleOrderId());

        // The key is built from the supplier id set during assembly, e.g. supplier id 100 reads
        // property SUPPLIER_ID_100; a missing property gives null, which is passed on as the hsn.
        String hsn = environment.getProperty("SUPPLIER_ID_" + esPreOrderReqBo.getSupplierId());
        esPreOrderReqBo.setUrl(submitOrderUrl);
        esPreOrderReqBo.setHsn(hsn);
        log.debug("电商预定单下单入参：{}", JSON.toJSONString(esPreOrderReqBo));
        // submitOrder turns exceptions from the call into a response, either a success built from
        // the fallback lookup or a failure with code 9001, so the branch below has a response to
        // examine.
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO esPreOrderSubmitRspBO = submitOrder(esPreOrderReqBo);
        log.info("电商预定单提交服务返回结果：{}",JSON.toJSONString(esPreOrderSubmitRspBO));
        DycProOrderResoveEsPreOrderServiceReqBO serviceReqBo;
        Map<String,Object> variables = new HashMap<>();
        String saleOrderNoExt = "";
        // A null success flag counts as failure. saleOrderNoExt keeps the external order id
        // because the cancel call in the catch block needs it; on failure it keeps its initial
        // value.
        if (esPreOrderSubmitRspBO.getSuccess()!=null && esPreOrderSubmitRspBO.getSuccess()) {
            saleOrderNoExt = esPreOrderSubmitRspBO.getResult().getOrderId();
            //预订单下单成功，回写电商订单编号与下单金额。触发订单审核流程
            esPreOrderSubmitRspBO.getResult().setOrderId(null);
            serviceReqBo = JSONObject.parseObject(JSON.toJSONString(esPreOrderSubmitRspBO.getResult()), DycProOrderResoveEsPreOrderServiceReqBO.class);
            serviceReqBo.setOutOrderId(saleOrderNoExt);
            // When the response was built by the fallback lookup, the result holds only the order
            // id, so the price and the other copied fields are empty here.
            serviceReqBo.setOrderPrice(esPreOrderSubmitRspBO.getResult().getOrderPrice());
            serviceReqBo.setCreatedResult(DycProSaasOrderConstants.CREATED_RESULT.SUCCESS);
            // This flag is both the returned process variable and the marker the catch block reads
            // to decide whether quota still has to be returned.
            variables.put("dsPreOrderCreateSuccess", "1");
            //BOM单预下单成功，通知下单成功
            String bomOrderNo = apiRspBO.getBomOrderNo();
            // For a BOM order, success is reported to the stock notice service right away, before
            // the local write-back; if that write-back later throws, failure is reported through
            // updateBomOrder.
            if(!StringUtils.isBlank(bomOrderNo)) {
                DycProBomOrderInfoRspBO dycProBomOrderInfoRspBO = new DycProBomOrderInfoRspBO();
                dycProBomOrderInfoRspBO.setBomOrderNo(apiRspBO.getBomOrderNo());
                dycProSaasOrderBomStockNoticeService.notifyOrderSuccess(dycProBomOrderInfoRspBO);
            }
        } else {
            //预订单下单失败,更新销售单与销售详情状态为失败，记录失败原因。提示用户，人工重试。
            serviceReqBo = new DycProOrderResoveEsPreOrderServiceReqBO();
            serviceReqBo.setCreatedResult(DycProSaasOrderConstants.CREATED_RESULT.FAILED);
            // The reason is the submit response message, e.g. the fixed text set with code 9001
            // when the call threw and no external id was found.
            serviceReqBo.setCancelReason(esPreOrderSubmitRspBO.getResultMessage());
            variables.put("dsPreOrderCreateSuccess", "0");
            //电商预下单失败回写icc状态，根据是否是BOM单判断修改bom单
            String bomOrderNo = apiRspBO.getBomOrderNo();
            // Non-BOM orders get their quota back at once, and updateBomOrder acts only for BOM
            // orders, so each order takes exactly one of the two paths.
            if(StringUtils.isBlank(bomOrderNo)){
                log.error("非BOM单，预订单下单失败，退回额度");
                //退回额度
                callAountChange(apiRspBO);
            }
            //更新BOM订单状态为失败，方便人工介入处理
            log.error("预订单下单失败，更新BOM单状态到备货完成订单未生成12");
            // The description is prefixed "14|" here and "15|" in the catch block, separating a
            // failure at submit from a failure during the later locked processing.
            updateBomOrder(apiRspBO, "14|"+esPreOrderSubmitRspBO.getResultMessage());
        }

        // Set after the branch so they apply to the success and failure requests alike.
        serviceReqBo.setOrderId(reqBO.getOrderId());
        serviceReqBo.setSaleOrderId(reqBO.getSaleOrderId());

        //有京东订单号时以其作为外部订单号
        if (ObjectUtil.isNotEmpty(serviceReqBo.getJdOrderId())) {
            serviceReqBo.setOutOrderId(serviceReqBo.getJdOrderId());
        }
        // The key is order_lock_ plus the order id, so concurrent calls for one order are
        // serialized, but only around the local write-back and approval start; the external submit
        // has already happened outside it.
        RLock lock = cacheClient.getJedisPool().getLock("order_lock_"+reqBO.getOrderId());
        log.info("获取预订单下单订单id锁:{}", reqBO.getOrderId().toString());
        try {
            // Waits up to 5 seconds for the per-order lock, and the lease expires on its own after
            // 5 seconds. If the lock is not obtained, an exception is thrown and handled below.
            boolean b = lock.tryLock(5, 5, TimeUnit.SECONDS);
            log.info("获取锁结果:{},预订单下单订单id锁:{}",b, reqBO.getOrderId().toString());
            // Not getting the lock throws inside the try, so it takes the same compensation path
            // as a failed write-back or approval start.
            if(b){
                // Records the success or failure in the sale data; the approval step runs only
                // when the response carries an audit id.
                DycProOrderResoveEsPreOrderServiceRspBO dycProOrderResoveEsPreOrderServiceRspBO = dycProOrderResoveEsPreOrderService.dealEsPreOrder(serviceReqBo);
                // 调用流程信息
                if(null!=dycProOrderResoveEsPreOrderServiceRspBO.getAuditId()) {
                    startApproveProcess(dycProOrderResoveEsPreOrderServiceRspBO, apiRspBO);
                }
            } else {
                throw new ZTBusinessException("获取订单锁失败");
            }
        } catch (Exception e){
            log.error("预订单下单处理异常：",e);
            //电商预下单失败回写icc状态，根据是否是BOM单判断修改bom单
            String bomOrderNo = apiRspBO.getBomOrderNo();
            // Quota is returned here only for non-BOM orders whose submit succeeded, because a
            // failed non-BOM submit already got its quota back in the failure branch and must not
            // get it twice.
            if(StringUtils.isBlank(bomOrderNo) && "1".equals(variables.get("dsPreOrderCreateSuccess"))){
                log.error("非BOM单，预订单下单流程启动失败，退回额度");
                //退回额度
                callAountChange(apiRspBO);
            }
            //更新BOM订单状态为失败，方便人工介入处理
            log.error("预订单下单流程启动失败，更新BOM单状态到备货完成订单未生成12");
            // updateBomOrder does nothing for non-BOM orders; for BOM orders the exception message
            // follows the "15|" prefix.
            updateBomOrder(apiRspBO, "15|预订单下单流程启动失败:"+e.getMessage());
            //电商已进行预下单需要取消电商预订单
            log.error("预订单下单流程启动失败，回更销售数据状态");
            serviceReqBo.setCancelReason(e.getMessage());
            // The error update reuses the prepared write-back request, with the exception message
            // as the cancel reason.
            dycProOrderResoveEsPreOrderService.updateErrSale(serviceReqBo);
            //取消电商预订单
            DycProBaseCallEsbUtilCancelReqBO callEsbReqBo = new DycProBaseCallEsbUtilCancelReqBO();
            callEsbReqBo.setUrl(callEsbUrlCancel);
            // The cancel uses the external id saved from the submit result and the same hsn as the
            // submit; it is issued whether or not the submit succeeded, and its response is only
            // logged.
            callEsbReqBo.setOrderId(saleOrderNoExt);
            callEsbReqBo.setHsn(hsn);
            log.error("预订单下单流程启动失败，取消电商订单入参：{}",JSON.toJSONString(callEsbReqBo));
            DycProBaseCallEsbUtilCancelRspBO callEsbRspBo = DycProBaseCallEsbUtil.cancel(callEsbReqBo);
            log.error("预订单下单流程启动失败，取消电商订单返参：{}",JSON.toJSONString(callEsbRspBo));
            // The rethrow carries the original message, so the caller sees the failure only after
            // every compensation step has run; an exception from one of those steps would
            // propagate instead and skip the steps after it.
            throw new ZTBusinessException("预订单下单处理异常"+e.getMessage());
        } finally {
            // The check covers both a lock never acquired and a lease that ran out during the 5
            // second hold, since unlocking a lock the thread does not hold would throw.
            if(lock != null && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
            log.info("获取预订单下单订单id锁释放:{}", reqBO.getOrderId().toString());
        }
        // Reached only when the locked block finished without an exception; variables carries
        // dsPreOrderCreateSuccess as "1" or "0".
        DycProSaasOrderEsPreOrderCreateServiceRspBO rspBo = new DycProSaasOrderEsPreOrderCreateServiceRspBO();
        rspBo.setVariables(variables);
        return rspBo;
    }

    /**
     * Does nothing unless the detail has a BOM order number. Otherwise it moves the BOM order to
     * status 12 with the given description, cancel flag "0" and a note that the order awaits
     * manual cancelling, then reports the same description to the stock notice service.
     */
    private void updateBomOrder (DycProOrderQuerySaleOrderDetailApiRspBO apiRspBO, String bomOrderDesc) {
        //仅BOM单需要更新
        if(StringUtils.isNotBlank(apiRspBO.getBomOrderNo())) {
            DycProBomOrderUpdateStatusReqBO statusReqBO = new DycProBomOrderUpdateStatusReqBO();
            statusReqBO.setBomOrderId(null!=apiRspBO.getBomOrderId()?Long.valueOf(apiRspBO.getBomOrderId()):null);
            statusReqBO.setBomOrderNo(apiRspBO.getBomOrderNo());
            statusReqBO.setBomOrderDesc(bomOrderDesc);
            statusReqBO.setCancelFlag("0");
            statusReqBO.setOrderId(apiRspBO.getOrderId());
            statusReqBO.setBomCancelDesc("BOM订单预下单环节失败，待手动取消");
            statusReqBO.setUpdateTime(new Date());
            //回更为备货完成-订单未生成
            statusReqBO.setStaus(Integer.valueOf("12"));
            dycProBomOrderUpdateApiService.updateBomOrderOnlyStatus(statusReqBO);
            //更新ICC状态，并反馈失败信息
            DycProBomOrderInfoRspBO dycProBomOrderInfoRspBO = new DycProBomOrderInfoRspBO();
            dycProBomOrderInfoRspBO.setBomOrderNo(apiRspBO.getBomOrderNo());
            dycProSaasOrderBomStockNoticeService.notifyOrderFail(dycProBomOrderInfoRspBO, bomOrderDesc);
        }
    }

    /**
     * Builds a quota return for the order's total sale fee against the sale order's account,
     * attributed to its creator, with business order type 2, category 3 and a cut flag of false;
     * both the business and sale order numbers are the sale order number.
     */
    private void callAountChange(DycProOrderQuerySaleOrderDetailApiRspBO saleOrderDetailApiRspBO) {

        DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
        detailBO.setBusiOrderType(2);
        detailBO.setBusiCategory(3);
        detailBO.setCutFLag(false);
        // The amount goes as text via toString, e.g. a total of 100.50 is sent as "100.50"; a null
        // total throws NullPointerException here.
        detailBO.setPayAmount(saleOrderDetailApiRspBO.getTotalSaleFee().toString());
        detailBO.setSubAccountNo(saleOrderDetailApiRspBO.getAccountNo());
        detailBO.setBusiOrderId(saleOrderDetailApiRspBO.getOrderId().toString());
        detailBO.setBusiOrderNo(saleOrderDetailApiRspBO.getSaleOrderNo());
        detailBO.setSaleOrderNo(saleOrderDetailApiRspBO.getSaleOrderNo());
        // String concatenation turns a null sale order id into the text "null" rather than
        // failing.
        detailBO.setSaleOrderId(saleOrderDetailApiRspBO.getSaleOrderId() + "");
        detailBO.setUserId(saleOrderDetailApiRspBO.getCreateOperId());
        detailBO.setUserName(saleOrderDetailApiRspBO.getCreateOperName());
        dycProSaasInnerChangeAcctService.changeAccount(detailBO);
    }

    /**
     * Sends a ship notice to the registered accounts found for the sale stakeholder's supplier id;
     * a missing stakeholder or an empty account list ends it with an error log and no message.
     */
    private void noticeMsg(DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO, DycProOrderQuerySaleOrderDetailApiRspBO saleOrderDetailApiRspBO) {
        try {
            log.debug("待发货订单通知外部电商供应商入参：reqBO：{},saleOrderDetailApiRspBO：{}", JSON.toJSONString(reqBO),JSON.toJSONString(saleOrderDetailApiRspBO));
            DycProOrderSaleStakeholderApiBO saleStakeholder = saleOrderDetailApiRspBO.getSaleStakeholder();
            if (null == saleStakeholder) {
                log.error("待发货订单通知外部电商供应商查询采购单编码为空不通知。。");
                return;
            }
            String supId = saleStakeholder.getSupId();

            AuthQueryUserInfoReqBO authQueryUserInfoReqBO = new AuthQueryUserInfoReqBO();
            // The supplier id is parsed with Long.valueOf and used as both org id and company id;
            // a non-numeric id raises NumberFormatException, which the catch below logs instead of
            // propagating.
            authQueryUserInfoReqBO.setOrgId(Long.valueOf(supId));
            authQueryUserInfoReqBO.setCompanyId(Long.valueOf(supId));
            List<AuthQueryUserInfoRspBO> authQueryUserInfoRspBOS = dycEgcAuthQueryUserInfoByRoleIdsService.queryRegAccount(authQueryUserInfoReqBO);
            if (CollectionUtils.isEmpty(authQueryUserInfoRspBOS)) {
                log.error("待发货订单根据orgId：{},查询外部电商供应商为空不通知。。", supId);
                return;
            }
            List<DycEgcNoticeMessageReceiveReqBO> receiveBos = new ArrayList<>();
            for (AuthQueryUserInfoRspBO authQueryUserInfoRspBO : authQueryUserInfoRspBOS) {
                // Accounts without a user id or with a blank registered account are skipped; if
                // all are skipped, the message is still sent with an empty receiver list.
                if(null==authQueryUserInfoRspBO.getUserId() || StringUtils.isBlank(authQueryUserInfoRspBO.getRegAccount())){
                    continue;
                }
                DycEgcNoticeMessageReceiveReqBO receiveBo = new DycEgcNoticeMessageReceiveReqBO();
                receiveBo.setReceiverId(String.valueOf(authQueryUserInfoRspBO.getUserId()));
                receiveBo.setReceiverName(authQueryUserInfoRspBO.getRegAccount());
                receiveBos.add(receiveBo);
            }
            dycEgcNoticeMessageService.noticeMessage(createNoticeReqBO(reqBO, receiveBos, saleOrderDetailApiRspBO.getSaleOrderNo()));
        } catch (
                NumberFormatException e) {
            log.error("待发货订单通知外部电商供应商异常：",e);
        }
    }

    /**
     * Builds the message with task code uoc_to_order_ship and a data object holding only orderNo,
     * which noticeMsg fills with the sale order number; a null user id becomes an empty sender id.
     */
    private DycEgcNoticeMessageReqBO createNoticeReqBO(DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO, List<DycEgcNoticeMessageReceiveReqBO> receiveBos, String purOrderNo) {
        DycEgcNoticeMessageReqBO dycEgcNoticeMessageReqBO = new DycEgcNoticeMessageReqBO();
        JSONObject dataJson = new JSONObject();

        dataJson.put("orderNo", purOrderNo);
        dycEgcNoticeMessageReqBO.setSendId(null == reqBO.getUserId() ? "" : String.valueOf(reqBO.getUserId()));
        dycEgcNoticeMessageReqBO.setSendName(reqBO.getUserName());
        dycEgcNoticeMessageReqBO.setDycEgcNoticeMessageReceiveReqBOS(receiveBos);
        dycEgcNoticeMessageReqBO.setTaskCode("uoc_to_order_ship");
        dycEgcNoticeMessageReqBO.setDataJson(dataJson);
        return dycEgcNoticeMessageReqBO;
    }

    /**
     * Starts the approval through the message-queue entry point, with the audit id as both the
     * only business id and the auditId variable, and the order id as partition key.
     */
    private void startApproveProcess(DycProOrderResoveEsPreOrderServiceRspBO dycProOrderResoveEsPreOrderServiceRspBO, DycProOrderQuerySaleOrderDetailApiRspBO saleOrderDetailApiRspBO) {
        Map<String,Object> variables = new HashMap<>();

        variables.put("auditId", dycProOrderResoveEsPreOrderServiceRspBO.getAuditId());

        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setRemark(saleOrderDetailApiRspBO.getRemark());
        eacStartProjectAbilityReqBO.setUserId(dycProOrderResoveEsPreOrderServiceRspBO.getUserId());
        eacStartProjectAbilityReqBO.setProcDefKey(auditProcessKey);
        String processCode = saleOrderDetailApiRspBO.getProcessCode();
        // The detail's process code overrides the configured key when non-empty; otherwise
        // auditProcessKey applies.
        if(!StringUtils.isEmpty(processCode)) {
            eacStartProjectAbilityReqBO.setProcDefKey(processCode);
        }
        eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
        eacStartProjectAbilityReqBO.setPartitionKey(dycProOrderResoveEsPreOrderServiceRspBO.getOrderId().toString());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(dycProOrderResoveEsPreOrderServiceRspBO.getAuditId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        log.info("订单下单审批流程启动入参为："+JSON.toJSONString(eacStartProjectAbilityReqBO));
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        log.info("订单下单审批流程启动出参为："+JSON.toJSONString(eacStartProjectAbilityRspBO));
        // A code other than "0000" throws, and because this runs inside the caller's locked block
        // it triggers the full compensation: quota return where applicable, BOM status, error sale
        // update and external cancel.
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())){
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Builds the submit request from the sale order detail and configuration. The settlement mode
     * decides whose data stands in for the purchaser: with the MY code the stakeholder's pro id is
     * used and invoice data comes from the main account lookup for that org, otherwise the
     * purchasing org and company are used with the order's own invoice and invoice address. Shared
     * defaults, items, delivery dates and registration data follow for both modes.
     */
    private DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO assembleCallEsbReqBo(DycProOrderQuerySaleOrderDetailApiRspBO detail) {
        // The delivery address and stakeholder are read without null checks, so the detail must
        // carry both.
        DycProOrderOrdLogisticsRelaApiBO receiverAddressBo = detail.getDeliveryAddress();
        DycProOrderSaleStakeholderApiBO ordStakeholderRspBO = detail.getSaleStakeholder();

        DycProOrderOrdInvoiceApiBO invoiceBo = detail.getInvoice();
        DycProOrderOrdLogisticsRelaApiBO invoiceAddrBo = detail.getInvoiceAddress();

        DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO submitOrderReqBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO();

        submitOrderReqBO.setPuchaseAccount(detail.getCreateOperName());
        submitOrderReqBO.setThirdOrderNo(detail.getSaleOrderNo());
        //获取bom单编码
        submitOrderReqBO.setBomOrderNo(detail.getBomOrderNo());
        // The same mode test is repeated below for purchaser and invoice data, so org id and
        // purchase id always come from the same side.
        if (Integer.valueOf(DmcAgrMainTradeMode.MY.getCode()).equals(detail.getModelSettle())) {
            // 结算模式为卖优时，入参为销售方
            submitOrderReqBO.setOrgId(ordStakeholderRspBO.getProId());
        } else {
            // 结算模式为买优时，入参为采购方
            submitOrderReqBO.setOrgId(ordStakeholderRspBO.getPurOrgId());
        }
        submitOrderReqBO.setPurchaseAccount(detail.getCreateOperName());
        //获取收件人手机号
        submitOrderReqBO.setPurchaseMobile(receiverAddressBo.getContactMobile());
        // supId is text parsed with Long.valueOf; the same value is set again near the end.
        submitOrderReqBO.setSupplierId(Long.valueOf(ordStakeholderRspBO.getSupId()));
        submitOrderReqBO.setThirdOrder(detail.getSaleOrderId().toString());
        //收货人
        submitOrderReqBO.setName(receiverAddressBo.getContactName());
        //获取收货人省信息
        submitOrderReqBO.setProvince(Integer.parseInt(receiverAddressBo.getContactProvinceId()));
        //获取收货人市信息
        submitOrderReqBO.setCity(Integer.parseInt(receiverAddressBo.getContactCityId()));
        // County and town are optional and a blank value is sent as 0, e.g. county id 5 with a
        // blank town gives county 5, town 0.
        if (StringUtils.isNotBlank(receiverAddressBo.getContactCountyId())) {
            //获取收货人区县信息
            submitOrderReqBO.setCounty(Integer.parseInt(receiverAddressBo.getContactCountyId()));
        } else {
            submitOrderReqBO.setCounty(0);
        }
        if (StringUtils.isNotBlank(receiverAddressBo.getContactTownId())) {
            //获取收货人城镇信息
            submitOrderReqBO.setTown(Integer.parseInt(receiverAddressBo.getContactTownId()));
        } else {
            submitOrderReqBO.setTown(0);
        }
        //获取收货人详细地址
        submitOrderReqBO.setAddress(receiverAddressBo.getContactAddress());
        //获取收货人邮编
        submitOrderReqBO.setZip(receiverAddressBo.getZipCode());
        submitOrderReqBO.setMobile(receiverAddressBo.getContactMobile());
        submitOrderReqBO.setPhone(receiverAddressBo.getContactFixPhone());
        submitOrderReqBO.setEmail(receiverAddressBo.getContactEmail());
        submitOrderReqBO.setRemark(detail.getRemark());

        Integer modelSettle = detail.getModelSettle();
        if (Integer.valueOf(DmcAgrMainTradeMode.MY.getCode()).equals(modelSettle)) {
            // 当结算模式为卖优时，入参为供应商信息
            submitOrderReqBO.setPurchaseId(ordStakeholderRspBO.getProId());
            submitOrderReqBO.setPurchaseName(ordStakeholderRspBO.getProName());

            //卖优根据供应商信息查发票信息
            UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo
                    umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo();
            umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo.setOrgId(Long.valueOf(ordStakeholderRspBO.getProId()));
            UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo rspBO = umcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService.qryMainAccountInvocieAndInvoiceAddressByOrgId(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo);
            if (!"0000".equals(rspBO.getRespCode())) {
            }
            // A missing invoice record is replaced by an empty one, so the reads below see null
            // fields instead of throwing, and the type falls to normal.
            if (null == rspBO.getAccountInvoiceBO()) {
                rspBO.setAccountInvoiceBO(new UmcAccountInvoiceBo());
            }
            // Only the text "02" maps to the VAT invoice type; any other value, including null,
            // maps to the normal type.
            if ("02".equals(rspBO.getAccountInvoiceBO().getInvoiceType())){
                //增值税专用发票
                submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.vatIinvoice);
            }else {
                //普通发票
                submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.normalIinvoice);
            }

            //供应商纳税人识别号
            submitOrderReqBO.setRegCode(rspBO.getAccountInvoiceBO().getTaxpayerId());
            //发票状态
            submitOrderReqBO.setInvoiceState(Integer.valueOf(jdSubmitOrderInvoicestate));
            //发票抬头
            submitOrderReqBO.setSelectedInvoiceTitle(Integer.valueOf(jdSubmitOrderSelectedinvoicetitle));
            //公司名字取发票主账户的发票抬头
            submitOrderReqBO.setCompanyName(rspBO.getAccountInvoiceBO().getInvoiceTitle());
            //发票联系人电话------取发票的发票联系人电话
            submitOrderReqBO.setInvoicePhone(rspBO.getAccountInvoiceBO().getContactPhone());
            //有发票地址时取发票地址信息，否则取配置的默认值
            if(null != rspBO.getUmcInvoiceAddressBO()){
                //发票联系人
                submitOrderReqBO.setInvoiceName(rspBO.getUmcInvoiceAddressBO().getContactNameWeb());
                // With an invoice address record, the address fields are filled only when the
                // account invoice gave no contact phone; the phone then comes from the address
                // tel, or the special plane field when tel is blank, and province, city and county
                // are parsed only when non-blank.
                if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                    submitOrderReqBO.setInvoicePhone(StringUtils.isBlank(rspBO.getUmcInvoiceAddressBO().getTel())?rspBO.getUmcInvoiceAddressBO().getSpecialPlane():rspBO.getUmcInvoiceAddressBO().getTel());
                    //省市区详细地址取发票地址
                    if(StringUtils.isNotBlank(rspBO.getUmcInvoiceAddressBO().getProvinceId())){
                        submitOrderReqBO.setInvoiceProvice(Integer.parseInt(rspBO.getUmcInvoiceAddressBO().getProvinceId()));
                    }
                    if(StringUtils.isNotBlank(rspBO.getUmcInvoiceAddressBO().getCityId())){
                        submitOrderReqBO.setInvoiceCity(Integer.parseInt(rspBO.getUmcInvoiceAddressBO().getCityId()));
                    }
                    if(StringUtils.isNotBlank(rspBO.getUmcInvoiceAddressBO().getCountyId())){
                        submitOrderReqBO.setInvoiceCounty(Integer.parseInt(rspBO.getUmcInvoiceAddressBO().getCountyId()));
                    }
                    submitOrderReqBO.setInvoiceAddress(rspBO.getUmcInvoiceAddressBO().getAddrDesc());
                }

            }else {
                // Without an invoice address record, the configured province, city, county and
                // address are used, and the configured phone fills in only a blank contact phone.
                if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                    submitOrderReqBO.setInvoicePhone(jdSubmitOrderInvoicephone);
                }
                //省市区详细地址
                submitOrderReqBO.setInvoiceProvice(Integer.valueOf(jdSubmitOrderInvoiceprovice));
                submitOrderReqBO.setInvoiceCity(Integer.valueOf(jdSubmitOrderInvoicecity));
                submitOrderReqBO.setInvoiceCounty(Integer.valueOf(jdSubmitOrderInvoicecounty));
                submitOrderReqBO.setInvoiceAddress(jdSubmitOrderInvoiceaddress);
            }

            //地址提交状态
            submitOrderReqBO.setSubmitState(Integer.valueOf(jdSubmitOrderSubmitstate));
            //是否进行预占验价
            submitOrderReqBO.setDoOrderPriceMode(Integer.valueOf(jdSubmitOrderDoorderpricemode));
            //发票内容
            submitOrderReqBO.setInvoiceContent(Integer.valueOf(jdSubmitOrderInvoicecontent));
            //支付类型
            submitOrderReqBO.setPaymentType(Integer.valueOf(jdSubmitOrderPaymenttype));
            //是否使用余额
            submitOrderReqBO.setIsUseBalance(Integer.valueOf(jdSubmitOrderIsusebalance));
        } else {
            // In this mode the purchasing company stands in for the purchaser, and invoice fields
            // are filled only when the order has both an invoice and an invoice address; otherwise
            // they stay unset and the invoice type falls back to the configured default.
            submitOrderReqBO.setPurchaseId(detail.getSaleStakeholder().getPurCompanyId());
            submitOrderReqBO.setPurchaseName(detail.getSaleStakeholder().getPurCompanyName());

            if (invoiceBo != null && invoiceAddrBo != null) {
                //获取开票行纳税人识别号
                submitOrderReqBO.setRegCode(invoiceBo.getInvoiceNo());
                //获取开票公司抬头-接口字段为企业名称 取购买方
                submitOrderReqBO.setCompanyName(invoiceBo.getBuyerName());
                //获取发票接收人
                submitOrderReqBO.setInvoiceName(invoiceBo.getBuyerName());
                //获取发票手机号
                submitOrderReqBO.setInvoicePhone(invoiceBo.getRelaPhone());
                // The invoice's fixed phone overwrites the delivery contact's fixed phone set
                // earlier.
                submitOrderReqBO.setPhone(invoiceBo.getFixPhone());
                if (invoiceAddrBo != null) {
                    //发票收票省
                    if (ObjectUtil.isNotEmpty(invoiceAddrBo.getContactProvinceId())) {
                        submitOrderReqBO.setInvoiceProvice(Integer.parseInt(invoiceAddrBo.getContactProvinceId()));
                    }
                    if (ObjectUtil.isNotEmpty(invoiceAddrBo.getContactCityId())) {
                        submitOrderReqBO.setInvoiceCity(Integer.valueOf(invoiceAddrBo.getContactCityId()));
                    }
                    if (ObjectUtil.isNotEmpty(invoiceAddrBo.getContactCountyId())) {
                        submitOrderReqBO.setInvoiceCounty(Integer.valueOf(invoiceAddrBo.getContactCountyId()));
                    }
                    if (ObjectUtil.isNotEmpty(invoiceAddrBo.getContactAddress())) {
                        submitOrderReqBO.setInvoiceAddress(invoiceAddrBo.getContactAddress());
                    }
                    if(ObjectUtil.isNotEmpty(invoiceAddrBo.getContactName())){
                        submitOrderReqBO.setInvoiceName(invoiceAddrBo.getContactName());
                    }
                    // The address contact mobile fills the invoice phone only when the invoice's
                    // own phone is blank, while a present contact name replaces the buyer name as
                    // invoice recipient.
                    if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                        submitOrderReqBO.setInvoicePhone(invoiceAddrBo.getContactMobile());
                    }
                }else{
                    //省市区详细地址
                    submitOrderReqBO.setInvoiceProvice(Integer.valueOf(jdSubmitOrderInvoiceprovice));
                    submitOrderReqBO.setInvoiceCity(Integer.valueOf(jdSubmitOrderInvoicecity));
                    submitOrderReqBO.setInvoiceCounty(Integer.valueOf(jdSubmitOrderInvoicecounty));
                    submitOrderReqBO.setInvoiceAddress(jdSubmitOrderInvoiceaddress);
                }
                //发票类型    普通/增值税
                if (invoiceBo.getInvoiceType() == 2) {
                    submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.normalIinvoice);
                } else {
                    submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.vatIinvoice);
                }
            }
        }
        // Applied whenever neither branch set a type, e.g. the non-MY mode with no invoice on the
        // order.
        if (submitOrderReqBO.getInvoiceType() == null) {
            submitOrderReqBO.setInvoiceType(Integer.valueOf(jdSubmitOrderInvoicetype));
        }
        //支付类型
        submitOrderReqBO.setPaymentType(Integer.valueOf(jdSubmitOrderPaymenttype));
        //是否使用余额
        submitOrderReqBO.setIsUseBalance(Integer.valueOf(jdSubmitOrderIsusebalance));
        //发票内容
        submitOrderReqBO.setInvoiceContent(Integer.valueOf(jdSubmitOrderInvoicecontent));
        //地址提交状态
        submitOrderReqBO.setSubmitState(Integer.valueOf(jdSubmitOrderSubmitstate));
        //是否进行预占验价
        submitOrderReqBO.setDoOrderPriceMode(Integer.valueOf(jdSubmitOrderDoorderpricemode));

        submitOrderReqBO.setInvoiceState(Integer.valueOf(jdSubmitOrderInvoicestate));
//            发票抬头
        submitOrderReqBO.setSelectedInvoiceTitle(Integer.valueOf(jdSubmitOrderSelectedinvoicetitle));

        // Each sale item yields one SKU entry and one price snapshot with the same external SKU
        // id, so both lists keep item order and length.
        List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO> sku = new ArrayList<>();
        List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO> orderPriceSnapList = new ArrayList<>();
        List<DycProOrderSaleOrderItemApiBO> itemDetailsList = detail.getSaleItemList();
        for (DycProOrderSaleOrderItemApiBO item : itemDetailsList) {
            DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO skuBo = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO();
            sku.add(skuBo);
            skuBo.setSkuId(item.getSkuExtSkuId());
            //附件
            skuBo.setBNeedAnnex(Boolean.valueOf(jdSubmitOrderBneedannex));
            //赠品
            skuBo.setBNeedGift(Boolean.valueOf(jdSubmitOrderBneedgift));
            //商品单价保留6位小数
            //如果有多位小数，向下取值
            BigDecimal price = item.getPurchasePrice().setScale(6, RoundingMode.DOWN);
            // The price was cut to 6 decimals rounding down, e.g. 12.3456789 becomes 12.345678;
            // the SKU gets it as a double while the snapshot keeps the BigDecimal.
            skuBo.setPrice(price.doubleValue());

            // The count is converted to int with intValue.
            skuBo.setNum(item.getPurchaseCount().intValue());

            DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO priceSnap = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO();
            priceSnap.setPrice(price);
            priceSnap.setSkuId(item.getSkuExtSkuId());
            orderPriceSnapList.add(priceSnap);
        }
        submitOrderReqBO.setSku(sku);
        submitOrderReqBO.setOrderPriceSnap(orderPriceSnapList);
//        //安装时间
        submitOrderReqBO.setInstallDate(Integer.valueOf(jdSubmitOrderInstalldate));
//        //是否需要安装
        submitOrderReqBO.setNeedInstall(Boolean.valueOf(jdSubmitOrderNeedinstall));
//        //承诺配送时间
        submitOrderReqBO.setPromiseTimeRange(jdSubmitOrderPromisetimerange);
//        //承诺配送编码
        submitOrderReqBO.setPromiseTimeRangeCode(Integer.valueOf(jdSubmitOrderPromisetimerangecode));
        //发货时间
        //获取发货时间格式需要转换
        Date sendTimeDate = detail.getSendTime();
        // The send time is formatted as yyyy-MM-dd by Joda-Time in the JVM default time zone;
        // without a send time the delivery date stays null.
        String sendTime = null;
        if (sendTimeDate != null) {
            sendTime = (new DateTime(sendTimeDate)).toString("yyyy-MM-dd");
        }
        //承诺发货日期
        if (null != detail.getSendType() && detail.getSendType().intValue() == 0) {
            //现货
            submitOrderReqBO.setPromiseDate("1");
        } else {
            //非现货
            submitOrderReqBO.setPromiseDate("2");
        }
        // Separately from the promise date chosen above ("1" only for send type 0, "2" for any
        // other or missing type), the formatted send time goes out as the delivery date.
        submitOrderReqBO.setDeliveryDate(sendTime);

        submitOrderReqBO.setSupplierId(Long.valueOf(ordStakeholderRspBO.getSupId()));
        //注册名字
        submitOrderReqBO.setRegCompanyName(submitOrderReqBO.getCompanyName());
        // For the supplier equal to SUPPLIER_JD_ID, the bank and address registration data come
        // from the order invoice when it is present.
        if(supplierJdId.equals(ordStakeholderRspBO.getSupId()) && invoiceBo != null){
            submitOrderReqBO.setRegBankAccount(invoiceBo.getBankAccount());
            submitOrderReqBO.setRegBank(invoiceBo.getDepositBank());
            submitOrderReqBO.setRegPhone(invoiceBo.getRelaPhone());
            submitOrderReqBO.setRegAddr(invoiceBo.getCompanyAddress());
        }

        return submitOrderReqBO;
    }

    /**
     * Wraps the ESB submit so exceptions become a response. If the lookup URL is configured and
     * the request carries a third order (the sale order id), it asks for an existing external
     * order id, since the order may exist despite the error; a successful lookup with a non-blank
     * id yields a success response carrying just that id. Any other outcome, including an
     * exception in the lookup, returns success false with code 9001.
     */
    private DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO submitOrder(DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO reqBO) {
        try {
            return DycProBaseCallEsbUtil.submitOrder(reqBO);
        } catch (Exception e) {
            log.error("调用能力平台预定单下单异常，尝试通过订单反查获取电商订单号，入参：{}，异常：{}", JSON.toJSONString(reqBO), e.getMessage(), e);
            
            // 异常兜底逻辑：尝试通过订单反查接口获取电商订单号
            try {
                // 检查反查接口URL是否配置
                if (StringUtils.isBlank(selectOrderIdByThirdOrderUrl)) {
                    log.error("订单反查接口URL未配置，无法进行订单反查");
                } else if (StringUtils.isNotBlank(reqBO.getThirdOrder())) {
                    // Resolved again from SUPPLIER_ID_ plus the supplier id, matching the hsn the
                    // caller set on the request.
                    String hsn = environment.getProperty("SUPPLIER_ID_" + reqBO.getSupplierId());
                    
                    // 调用订单反查接口
                    DycProBaseCallEsbUtilSelectOrderIdByThirdOrderReqBO selectReqBO = new DycProBaseCallEsbUtilSelectOrderIdByThirdOrderReqBO();
                    selectReqBO.setUrl(selectOrderIdByThirdOrderUrl);
                    selectReqBO.setHsn(hsn);
                    selectReqBO.setThirdOrder(reqBO.getThirdOrder());
                    
                    DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO selectRspBO = DycProBaseCallEsbUtil.selectOrderIdByThirdOrder(selectReqBO);
                    log.info("订单反查接口返回：{}", JSON.toJSONString(selectRspBO));
                    
                    // 检查反查接口返回结果
                    if (Boolean.TRUE.equals(selectRspBO.getSuccess()) && StringUtils.isNotBlank(selectRspBO.getResult())) {
                        // 从result字段获取电商订单号，构造响应对象
                        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO rspBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO();
                        // Code and message are copied from the lookup, so a caller reading them
                        // sees lookup values rather than submit values.
                        rspBO.setSuccess(true);
                        rspBO.setResultCode(selectRspBO.getResultCode());
                        rspBO.setResultMessage(selectRspBO.getResultMessage());
                        
                        // 设置电商订单号
                        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO resultBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO();
                        resultBO.setOrderId(selectRspBO.getResult());
                        rspBO.setResult(resultBO);
                        
                        return rspBO;
                    }
                }
            } catch (Exception queryException) {
                log.error("订单反查接口调用异常，入参：{}，异常：{}", JSON.toJSONString(reqBO), queryException.getMessage(), queryException);
            }
            
            // 反查未获取到电商订单号，返回失败结果
            DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO failRspBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO();
            failRspBO.setSuccess(false);
            failRspBO.setResultCode("9001");
            failRspBO.setResultMessage("电商预订单处理失败");
            return failRspBO;
        }
    }

    /**
     * Rejects a null request or a null sale order id with ZTBusinessException before any query
     * runs.
     */
    private void verifyParam(DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO) {
        if (null == reqBO) {
            throw new ZTBusinessException("入参对象不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
    }
}
