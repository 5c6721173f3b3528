/*
 * Places one external e-commerce pre-order for an existing sale order and records the outcome. The
 * sale order detail is fetched and mapped into an ESB submit request, with invoice data chosen by
 * the order's settlement mode and many fixed values taken from configuration. The ESB response
 * goes through dealEsPreOrder under a per-order distributed lock. If that call returns an audit
 * id, an approval workflow is started. The caller gets back only a workflow variable map that says
 * whether the external submit succeeded.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import cn.hutool.core.util.ObjectUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.cache.CacheClient;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcAgrMainTradeMode;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO;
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
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstants;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderEsPreOrderCreateService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderEsPreOrderCreateServiceRspBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.redisson.api.RLock;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * REST endpoint whose per-request state lives only in local variables. The injected services and
 * the configuration strings are read but never changed after startup.
 */
@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderEsPreOrderCreateService")
public class DycProSaasOrderEsPreOrderCreateServiceImpl implements DycProSaasOrderEsPreOrderCreateService {
    @Autowired
    private DycProOrderQuerySaleOrderDetailApiService dycProOrderQuerySaleOrderDetailApiService;

    @Autowired
    private UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdService umcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService;


    @Autowired
    private DycProOrderResoveEsPreOrderService dycProOrderResoveEsPreOrderService;

    /**
     * Used to resolve a per-supplier property, "SUPPLIER_ID_" plus the supplier id, which becomes
     * the request's hsn.
     */
    @Autowired
    private Environment environment;

    /**
     * ESB endpoint placed on every submit request; the utility class makes the call itself.
     */
    @Value("${call.esb.url.submitOrder}")
    private String submitOrderUrl;

    /**
     * This and the following JD_SUBMIT_ORDER_* values are parsed on each request. The integer ones
     * go through Integer.valueOf, so a non-numeric value makes every submit fail with
     * NumberFormatException. The flag ones go through Boolean.valueOf, so anything other than
     * "true" (case ignored) becomes false.
     */
    @Value("${JD_SUBMIT_ORDER_INVOICESTATE}")
    private String jdSubmitOrderInvoicestate;

    @Value("${JD_SUBMIT_ORDER_SELECTEDINVOICETITLE}")
    private String jdSubmitOrderSelectedinvoicetitle;

    @Value("${JD_SUBMIT_ORDER_INVOICEPHONE}")
    private String jdSubmitOrderInvoicephone;

    /**
     * This value and the next three form the fallback invoice region and address used when no
     * stored invoice address is found.
     */
    @Value("${JD_SUBMIT_ORDER_INVOICEPROVICE}")
    private String jdSubmitOrderInvoiceprovice;

    @Value("${JD_SUBMIT_ORDER_INVOICECITY}")
    private String jdSubmitOrderInvoicecity;

    @Value("${JD_SUBMIT_ORDER_INVOICECOUNTY}")
    private String jdSubmitOrderInvoicecounty;

    @Value("${JD_SUBMIT_ORDER_INVOICEADDRESS}")
    private String jdSubmitOrderInvoiceaddress;

    @Value("${JD_SUBMIT_ORDER_SUBMITSTATE}")
    private String jdSubmitOrderSubmitstate;

    @Value("${JD_SUBMIT_ORDER_DOORDERPRICEMODE}")
    private String jdSubmitOrderDoorderpricemode;

    @Value("${JD_SUBMIT_ORDER_INVOICECONTENT}")
    private String jdSubmitOrderInvoicecontent;

    @Value("${JD_SUBMIT_ORDER_PAYMENTTYPE}")
    private String jdSubmitOrderPaymenttype;

    @Value("${JD_SUBMIT_ORDER_ISUSEBALANCE}")
    private String jdSubmitOrderIsusebalance;

    @Value("${JD_SUBMIT_ORDER_INVOICETYPE}")
    private String jdSubmitOrderInvoicetype;

    @Value("${JD_SUBMIT_ORDER_BNEEDANNEX}")
    private String jdSubmitOrderBneedannex;

    @Value("${JD_SUBMIT_ORDER_BNEEDGIFT}")
    private String jdSubmitOrderBneedgift;

    @Value("${JD_SUBMIT_ORDER_INSTALLDATE}")
    private String jdSubmitOrderInstalldate;

    @Value("${JD_SUBMIT_ORDER_NEEDINSTALL}")
    private String jdSubmitOrderNeedinstall;

    /**
     * Passed through as text unparsed, unlike the code value after it, which must be numeric.
     */
    @Value("${JD_SUBMIT_ORDER_PROMISETIMERANGE}")
    private String jdSubmitOrderPromisetimerange;

    @Value("${JD_SUBMIT_ORDER_PROMISETIMERANGECODE}")
    private String jdSubmitOrderPromisetimerangecode;

    /**
     * Compared by string equality with the order's supplier id to decide whether bank and
     * registration fields are copied from the order invoice.
     */
    @Value("${SUPPLIER_JD_ID}")
    private String supplierJdId;

    /**
     * Process definition key for the approval workflow; defaults to EGC_ORDER_CREATE_AUDIT_FLOW
     * when the property is absent.
     */
    @Value("${uoc.auditProcessKey:EGC_ORDER_CREATE_AUDIT_FLOW}")
    private String auditProcessKey;

    @Value("${process.sysCode:DYC}")
    private String SYS_CODE;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Supplies the Redisson client that provides the per-order lock in createEsPreOrder.
     */
    @Autowired
    private CacheClient cacheClient;

    /**
     * Runs validation, detail query, request assembly, external submit, result handling and
     * optional approval start, in that order. Any failure after the submit surfaces as a
     * ZTBusinessException. The external order may therefore already exist even when this method
     * throws.
     */
    @Override
    @PostMapping("createEsPreOrder")
    public DycProSaasOrderEsPreOrderCreateServiceRspBO createEsPreOrder(@RequestBody DycProSaasOrderEsPreOrderCreateServiceReqBO reqBO) {
        /**
         * 1.参数校验
         */
        verifyParam(reqBO);
        /**
         * 2.查询销售订单详情
         */
        DycProOrderQuerySaleOrderDetailApiReqBO saleOrderDetailApiReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProOrderQuerySaleOrderDetailApiReqBO.class);
        // The query request is built by a JSON round trip of the incoming request, so only fields
        // whose names match are carried over.
        DycProOrderQuerySaleOrderDetailApiRspBO saleOrderDetailApiRspBO = dycProOrderQuerySaleOrderDetailApiService.querySaleOrderDetail(saleOrderDetailApiReqBO);
        // Any response code other than "0000" stops the flow before anything is sent externally.
        if (!"0000".equals(saleOrderDetailApiRspBO.getRespCode())) {
            throw new ZTBusinessException("销售订单详情查询异常,异常编码【" + saleOrderDetailApiRspBO.getRespCode() + "】," + saleOrderDetailApiRspBO.getRespDesc());
        }
        /**
         * 3.组装电商预定单下单接口入参
         */
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO esPreOrderReqBo = assembleCallEsbReqBo(saleOrderDetailApiRspBO);
        // The two ids come from the caller rather than from the detail response. The ESB utility
        // receives both the internal order id and the sale order id.
        esPreOrderReqBo.setOrderId(reqBO.getOrderId());
        esPreOrderReqBo.setObjId(reqBO.getSaleOrderId());
        // Environment.getProperty returns null when the key is missing. For supplier 100 the key
        // looked up is "SUPPLIER_ID_100".
        String hsn = environment.getProperty("SUPPLIER_ID_" + esPreOrderReqBo.getSupplierId());
        esPreOrderReqBo.setUrl(submitOrderUrl);
        esPreOrderReqBo.setHsn(hsn);
        /**
         * 4.调用电商预定单下单接口
         */
        log.debug("电商预定单下单入参：{}", JSON.toJSONString(esPreOrderReqBo));
        // The ESB call's result decides the branch below; its success flag may be null.
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO esPreOrderSubmitRspBO = submitOrder(esPreOrderReqBo);
        log.info("电商预定单提交服务返回结果：{}", JSON.toJSONString(esPreOrderSubmitRspBO));
        /**
         * 5.调用dycProOrderResoveEsPreOrderService处理结果
         */
        Map<String, Object> variables = new HashMap<>();
        DycProOrderResoveEsPreOrderServiceReqBO serviceReqBo;
        // A null success flag is handled the same as false, so only an explicit true counts as
        // success.
        if (esPreOrderSubmitRspBO.getSuccess() != null && esPreOrderSubmitRspBO.getSuccess()) {
            // The external order id is read first because the next line clears it on the response
            // object itself.
            String outOrderId = esPreOrderSubmitRspBO.getResult().getOrderId();
            // Clearing orderId before the JSON copy stops the external id from landing in the
            // request's internal orderId field. The external id is kept in outOrderId instead.
            esPreOrderSubmitRspBO.getResult().setOrderId(null);

            // Copies every matching result field into the request by name.
            serviceReqBo = JSONObject.parseObject(JSON.toJSONString(esPreOrderSubmitRspBO.getResult()), DycProOrderResoveEsPreOrderServiceReqBO.class);
            serviceReqBo.setOutOrderId(outOrderId);
            //下单成功
            serviceReqBo.setCreatedResult(DycProSaasOrderConstants.CREATED_RESULT.SUCCESS);

            // The workflow variable dsPreOrderCreateSuccess is "1" or "0".
            variables.put("dsPreOrderCreateSuccess", "1");
        } else {
            // A fresh request that carries only the failure result, the cancel reason and the ids
            // set below.
            serviceReqBo = new DycProOrderResoveEsPreOrderServiceReqBO();
            //下单失败
            serviceReqBo.setCreatedResult(DycProSaasOrderConstants.CREATED_RESULT.FAILED);

            //取消原因
            serviceReqBo.setCancelReason(esPreOrderSubmitRspBO.getResultMessage());
            // Same workflow variable as the success path, with "0" signalling failure.
            variables.put("dsPreOrderCreateSuccess", "0");
        }
        // Both ids are always taken from the incoming request, overriding anything the JSON copy
        // produced.
        serviceReqBo.setOrderId(reqBO.getOrderId());
        serviceReqBo.setSaleOrderId(reqBO.getSaleOrderId());
        // When the copied result supplies jdOrderId, it replaces the outOrderId read from
        // result.orderId.
        if (ObjectUtil.isNotEmpty(serviceReqBo.getJdOrderId())) {
            serviceReqBo.setOutOrderId(serviceReqBo.getJdOrderId());
        }

        // Key is "order_lock_" plus the order id, for example "order_lock_123". Any caller using
        // the same key is serialised with this result handling.
        RLock lock = cacheClient.getJedisPool().getLock("order_lock_" + reqBO.getOrderId());
        log.info("获取预订单下单订单id锁:{}", reqBO.getOrderId().toString());
        try {
            // This waits up to 5 seconds for the lock and lets the lease expire after 5 seconds.
            // If the lock is not obtained, an exception is raised so the result is not lost
            // unnoticed. If dealEsPreOrder runs longer
            // than 5 seconds, the lock may expire mid-call.
            boolean b = lock.tryLock(5, 5, TimeUnit.SECONDS);
            log.info("获取锁结果:{},预订单下单订单id锁:{}", b, reqBO.getOrderId().toString());
            if (b) {
                // Result handling runs only while the lock is held. Its response decides whether
                // an approval must be started.
                DycProOrderResoveEsPreOrderServiceRspBO dycProOrderResoveEsPreOrderServiceRspBO = dycProOrderResoveEsPreOrderService.dealEsPreOrder(serviceReqBo);
                //有审批单时发起审批流程
                if (null != dycProOrderResoveEsPreOrderServiceRspBO.getAuditId()) {
                    startApproveProcess(dycProOrderResoveEsPreOrderServiceRspBO,saleOrderDetailApiRspBO);
                }
            } else {
                // Thrown inside the try, so the catch below rewraps it with the handling-error
                // prefix.
                throw new ZTBusinessException("获取预订单下单订单id锁失败,外部订单号:" + serviceReqBo.getOutOrderId());
            }
        }catch (Exception e){
            log.error("预订单下单处理异常：",e);
            throw new ZTBusinessException("预订单下单处理异常" + e.getMessage());
        }finally {
            // Unlocking only when this thread still holds the lock avoids Redisson's
            // IllegalMonitorStateException. That applies after a failed tryLock or an expired
            // lease.
            if (lock != null && lock.isHeldByCurrentThread()) {
                lock.unlock();
            }
            log.info("获取预订单下单订单id锁释放:{}",reqBO.getOrderId().toString());
        }
        // The response carries only the dsPreOrderCreateSuccess variable. A failed submit still
        // returns normally here when handling succeeds.
        DycProSaasOrderEsPreOrderCreateServiceRspBO rspBo = new DycProSaasOrderEsPreOrderCreateServiceRspBO();
        rspBo.setVariables(variables);
        return rspBo;
    }

    /**
     * Starts the approval workflow for the audit record created during result handling. The audit
     * id is passed as the single business id and as the workflow variable "auditId", and the order
     * id as the partition key. Any response code other than "0000" throws. The caller's catch then
     * rewraps the exception, so a failed start makes the whole create call fail after the result
     * has already been handled.
     */
    private void startApproveProcess(DycProOrderResoveEsPreOrderServiceRspBO dycProOrderResoveEsPreOrderServiceRspBO,DycProOrderQuerySaleOrderDetailApiRspBO saleOrderDetailApiRspBO ) {
        Map<String, Object> variables = new HashMap<>();
        variables.put("auditId", dycProOrderResoveEsPreOrderServiceRspBO.getAuditId());
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setRemark(saleOrderDetailApiRspBO.getRemark());
        eacStartProjectAbilityReqBO.setUserId(dycProOrderResoveEsPreOrderServiceRspBO.getUserId());
        eacStartProjectAbilityReqBO.setProcDefKey(auditProcessKey);
        eacStartProjectAbilityReqBO.setSysCode(SYS_CODE);
        // The order id comes from the handling response, not the incoming request; a null value
        // would fail at toString.
        eacStartProjectAbilityReqBO.setPartitionKey(dycProOrderResoveEsPreOrderServiceRspBO.getOrderId().toString());
        eacStartProjectAbilityReqBO.setVariables(variables);
        List<String> strings = new ArrayList<>();
        strings.add(dycProOrderResoveEsPreOrderServiceRspBO.getAuditId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(strings);
        log.info("订单下单审批流程启动入参为：" + JSON.toJSONString(eacStartProjectAbilityReqBO));
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
        log.info("订单下单审批流程启动出参为：" + JSON.toJSONString(eacStartProjectAbilityRspBO));
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("调用流程审批启动失败,异常编码【" + eacStartProjectAbilityRspBO.getRespCode() + "】," + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Maps the sale order detail into the ESB submit request. Buyer identity and invoice data
     * depend on whether modelSettle equals the MY trade mode code. In MY mode the operating unit's
     * account invoice is looked up; otherwise the order's own invoice and invoice address are
     * used. Config defaults fill the fields neither source sets. The supplier id, organisation and
     * fixed flags are then applied the same way for both modes, and one sku plus one price
     * snapshot is built per sale item.
     */
    private DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO assembleCallEsbReqBo(DycProOrderQuerySaleOrderDetailApiRspBO detail) {
        DycProOrderOrdLogisticsRelaApiBO receiverAddressBo = detail.getDeliveryAddress();
        DycProOrderSaleStakeholderApiBO ordStakeholderRspBO = detail.getSaleStakeholder();
        DycProOrderOrdInvoiceApiBO invoiceBo = detail.getInvoice();
        DycProOrderOrdLogisticsRelaApiBO invoiceAddrBo = detail.getInvoiceAddress();
        //下单对象
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO submitOrderReqBO = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO();
        //订单拥有者账号
        submitOrderReqBO.setPuchaseAccount(detail.getCreateOperName());
        //外部根订单号
        submitOrderReqBO.setThirdOrderNo(detail.getSaleOrderNo());
        // MY mode orders are placed under the operating unit's id; all others use the purchasing
        // organisation's id.
        if (Integer.valueOf(DmcAgrMainTradeMode.MY.getCode()).equals(detail.getModelSettle())) {
            //运营单位org
            submitOrderReqBO.setOrgId(ordStakeholderRspBO.getProId());
        } else {
            //采购单位org
            submitOrderReqBO.setOrgId(ordStakeholderRspBO.getPurOrgId());
        }
        //创建销售单下单人
        submitOrderReqBO.setPurchaseAccount(detail.getCreateOperName());
        //联系人手机号
        submitOrderReqBO.setPurchaseMobile(receiverAddressBo.getContactMobile());
        //供应商id
        submitOrderReqBO.setSupplierId(Long.valueOf(ordStakeholderRspBO.getSupId()));
        //三方订单号
        submitOrderReqBO.setThirdOrder(detail.getSaleOrderId().toString());
        //收件人姓名
        submitOrderReqBO.setName(receiverAddressBo.getContactName());
        //下单时的省级id
        submitOrderReqBO.setProvince(Integer.parseInt(receiverAddressBo.getContactProvinceId()));
        //下单时的市级id
        submitOrderReqBO.setCity(Integer.parseInt(receiverAddressBo.getContactCityId()));
        //下单时的县/县级市/区/镇级id
        if (StringUtils.isNotBlank(receiverAddressBo.getContactCountyId())) {
            // County and town are optional. A blank value becomes 0 instead of failing the parse.
            submitOrderReqBO.setCounty(Integer.parseInt(receiverAddressBo.getContactCountyId()));
        } else {
            submitOrderReqBO.setCounty(0);
        }
        if (StringUtils.isNotBlank(receiverAddressBo.getContactTownId())) {
            submitOrderReqBO.setTown(Integer.parseInt(receiverAddressBo.getContactTownId()));
        } else {
            submitOrderReqBO.setTown(0);
        }
        //收货地址
        submitOrderReqBO.setAddress(receiverAddressBo.getContactAddress());
        //手机号码
        submitOrderReqBO.setMobile(receiverAddressBo.getContactMobile());
        //联系电话
        submitOrderReqBO.setPhone(receiverAddressBo.getContactFixPhone());
        //邮箱
        submitOrderReqBO.setEmail(receiverAddressBo.getContactEmail());
        //订单描述
        submitOrderReqBO.setRemark(detail.getRemark());

        // Second check on the same mode, this time choosing where buyer name and invoice data come
        // from.
        Integer modelSettle = detail.getModelSettle();
        if (Integer.valueOf(DmcAgrMainTradeMode.MY.getCode()).equals(modelSettle)) {
            //运营单位id
            submitOrderReqBO.setPurchaseId(ordStakeholderRspBO.getProId());
            //运营单位名称
            submitOrderReqBO.setPurchaseName(ordStakeholderRspBO.getProName());
            UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo();
            umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo.setOrgId(Long.valueOf(ordStakeholderRspBO.getProId()));
            // Looks up the account invoice and invoice address registered for the operating unit's
            // org id.
            UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo = umcQryMainAccountInvocieAndInvoiceAddressByOrgIdAbilityService.qryMainAccountInvocieAndInvoiceAddressByOrgId(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo);
            // A response code other than "0000", or a missing account invoice, aborts the assembly
            // with a business error.
            if (!"0000".equals(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getRespCode())) {
                throw new ZTBusinessException("查询机构默认发票失败: " + umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getRespDesc());
            }
            if (null == umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getAccountInvoiceBO()) {
                throw new ZTBusinessException("查询运营单位开票信息为空");
            }
            // Only the exact string "02" selects the vatIinvoice constant; any other value,
            // including null, gives normalIinvoice.
            if ("02".equals(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getAccountInvoiceBO().getInvoiceType())) {
                submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.vatIinvoice);
            } else {
                submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.normalIinvoice);
            }
            submitOrderReqBO.setRegCode(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getAccountInvoiceBO().getTaxpayerId());
            // Both values are written again after the mode branch, so changing them here alone has
            // no effect.
            submitOrderReqBO.setInvoiceState(Integer.valueOf(jdSubmitOrderInvoicestate));
            submitOrderReqBO.setSelectedInvoiceTitle(Integer.valueOf(jdSubmitOrderSelectedinvoicetitle));
            submitOrderReqBO.setCompanyName(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getAccountInvoiceBO().getInvoiceTitle());
            submitOrderReqBO.setInvoicePhone(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getAccountInvoiceBO().getContactPhone());
            // With a stored invoice address, the contact name becomes the invoice name.
            if (null != umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO()) {
                submitOrderReqBO.setInvoiceName(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getContactNameWeb());
                if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                    // Phone fallback order is account invoice contact phone, then address tel,
                    // then address specialPlane.
                    submitOrderReqBO.setInvoicePhone(StringUtils.isBlank(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getTel()) ?
                            umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getSpecialPlane() :
                            umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getTel());
                    // Each region id is parsed only when non-blank, so a missing part stays unset
                    // instead of defaulting.
                    if (StringUtils.isNotBlank(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getProvinceId())) {
                        submitOrderReqBO.setInvoiceProvice(Integer.parseInt(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getProvinceId()));
                    }
                    if (StringUtils.isNotBlank(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getCityId())) {
                        submitOrderReqBO.setInvoiceCity(Integer.parseInt(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getCityId()));
                    }
                    if (StringUtils.isNotBlank(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getCountyId())) {
                        submitOrderReqBO.setInvoiceCounty(Integer.parseInt(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getCountyId()));
                    }
                    submitOrderReqBO.setInvoiceAddress(umcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo.getUmcInvoiceAddressBO().getAddrDesc());
                }
            } else {
                //如果查询开票地址信息为空，使用默认值
                //运营单位电话
                if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                    // The configured phone is used only when the account invoice gave none. Region
                    // and address always come from configuration on this path.
                    submitOrderReqBO.setInvoicePhone(jdSubmitOrderInvoicephone);
                }
                submitOrderReqBO.setInvoiceProvice(Integer.valueOf(jdSubmitOrderInvoiceprovice));
                submitOrderReqBO.setInvoiceCity(Integer.valueOf(jdSubmitOrderInvoicecity));
                submitOrderReqBO.setInvoiceCounty(Integer.valueOf(jdSubmitOrderInvoicecounty));
                submitOrderReqBO.setInvoiceAddress(jdSubmitOrderInvoiceaddress);
            }
            //外部提交后，是否推送下游至仓库
            submitOrderReqBO.setSubmitState(Integer.valueOf(jdSubmitOrderSubmitstate));
            //下单价格模式
            submitOrderReqBO.setDoOrderPriceMode(Integer.valueOf(jdSubmitOrderDoorderpricemode));
            //开票内容
            submitOrderReqBO.setInvoiceContent(Integer.valueOf(jdSubmitOrderInvoicecontent));
            //支付方式
            submitOrderReqBO.setPaymentType(Integer.valueOf(jdSubmitOrderPaymenttype));
            submitOrderReqBO.setIsUseBalance(Integer.valueOf(jdSubmitOrderIsusebalance));
        } else {
            //采购人id
            submitOrderReqBO.setPurchaseId(detail.getSaleStakeholder().getPurCompanyId());
            //采购人名称
            submitOrderReqBO.setPurchaseName(detail.getSaleStakeholder().getPurCompanyName());
            //订单关联了发票及发票地址
            if (invoiceBo != null && invoiceAddrBo != null) {
                submitOrderReqBO.setRegCode(invoiceBo.getInvoiceNo());
                submitOrderReqBO.setCompanyName(invoiceBo.getBuyerName());
                submitOrderReqBO.setInvoiceName(invoiceBo.getBuyerName());
                // The invoice's fixed phone also replaces the receiver's fixed phone set earlier
                // as phone.
                submitOrderReqBO.setInvoicePhone(invoiceBo.getRelaPhone());
                submitOrderReqBO.setPhone(invoiceBo.getFixPhone());
                if (invoiceAddrBo != null){
                    // Each address part is copied only when non-empty. The contact name overrides
                    // the buyer name as invoice name, and the contact mobile is used only if the
                    // invoice had no phone.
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
                    if (ObjectUtil.isNotEmpty(invoiceAddrBo.getContactName())) {
                        submitOrderReqBO.setInvoiceName(invoiceAddrBo.getContactName());
                    }
                    if (StringUtils.isBlank(submitOrderReqBO.getInvoicePhone())) {
                        submitOrderReqBO.setInvoicePhone(invoiceAddrBo.getContactMobile());
                    }
                }else {
                    submitOrderReqBO.setInvoiceProvice(Integer.valueOf(jdSubmitOrderInvoiceprovice));
                    submitOrderReqBO.setInvoiceCity(Integer.valueOf(jdSubmitOrderInvoicecity));
                    submitOrderReqBO.setInvoiceCounty(Integer.valueOf(jdSubmitOrderInvoicecounty));
                    submitOrderReqBO.setInvoiceAddress(jdSubmitOrderInvoiceaddress);
                }

                //发票类型
                if (2 == invoiceBo.getInvoiceType()) {
                    submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.normalIinvoice);
                } else {
                    submitOrderReqBO.setInvoiceType(DycProSaasOrderConstants.OutInvoiceType.vatIinvoice);
                }
            }
        }
        //未设置发票类型时使用默认值
        if (submitOrderReqBO.getInvoiceType() == null) {
            // Reached when no invoice data was found, for example a non-MY order without an
            // invoice. In that case the configured type is used.
            submitOrderReqBO.setInvoiceType(Integer.valueOf(jdSubmitOrderInvoicetype));
        }
        //支付方式
        submitOrderReqBO.setPaymentType(Integer.valueOf(jdSubmitOrderPaymenttype));
        submitOrderReqBO.setIsUseBalance(Integer.valueOf(jdSubmitOrderIsusebalance));
        //开票内容
        submitOrderReqBO.setInvoiceContent(Integer.valueOf(jdSubmitOrderInvoicecontent));
        //外部提交后，是否推送下游至仓库
        submitOrderReqBO.setSubmitState(Integer.valueOf(jdSubmitOrderSubmitstate));
        //下单价格模式
        submitOrderReqBO.setDoOrderPriceMode(Integer.valueOf(jdSubmitOrderDoorderpricemode));
        //发票状态
        submitOrderReqBO.setInvoiceState(Integer.valueOf(jdSubmitOrderInvoicestate));
        //选中的发票抬头
        submitOrderReqBO.setSelectedInvoiceTitle(Integer.valueOf(jdSubmitOrderSelectedinvoicetitle));
        //订单skuid列表
        List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO> sku = new ArrayList<>();
        List<DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO> orderPriceSnapList = new ArrayList<>();
        List<DycProOrderSaleOrderItemApiBO> itemDetailsList = detail.getSaleItemList();
        // Each sale item yields exactly one sku entry and one price snapshot sharing the same
        // skuExtSkuId, so the two lists keep the same order and length.
        for (DycProOrderSaleOrderItemApiBO item : itemDetailsList) {
            DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO skuBo = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqSkuBO();
            sku.add(skuBo);
            //拓展skuId
            skuBo.setSkuId(item.getSkuExtSkuId());
            //赠品是否需要主商品一起下单
            skuBo.setBNeedAnnex(Boolean.valueOf(jdSubmitOrderBneedannex));
            //每产品类下的赠品中用户是否选择
            skuBo.setBNeedGift(Boolean.valueOf(jdSubmitOrderBneedgift));
            //采购价格
            skuBo.setPrice(item.getPurchasePrice().doubleValue());
            //此商品的下单数量
            skuBo.setNum(item.getPurchaseCount().intValue());
            //商品价格快照
            DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO priceSnap = new DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqPriceSnapBO();
            priceSnap.setPrice(item.getPurchasePrice());
            priceSnap.setSkuId(item.getSkuExtSkuId());
            orderPriceSnapList.add(priceSnap);
        }
        submitOrderReqBO.setSku(sku);
        submitOrderReqBO.setOrderPriceSnap(orderPriceSnapList);
        submitOrderReqBO.setInstallDate(Integer.valueOf(jdSubmitOrderInstalldate));
        submitOrderReqBO.setNeedInstall(Boolean.valueOf(jdSubmitOrderNeedinstall));
        //预计送达时间段
        submitOrderReqBO.setPromiseTimeRange(jdSubmitOrderPromisetimerange);
        //预计送达时间段编码
        submitOrderReqBO.setPromiseTimeRangeCode(Integer.valueOf(jdSubmitOrderPromisetimerangecode));
        Date sendTimeDate = detail.getSendTime();
        String sendTime = null;
        if (sendTimeDate != null) {
            // Formatted as yyyy-MM-dd in the JVM's default time zone. A missing send time leaves
            // deliveryDate null.
            sendTime = new DateTime(sendTimeDate).toString("yyyy-MM-dd");
        }
        submitOrderReqBO.setPromiseDate("2");
        submitOrderReqBO.setDeliveryDate(sendTime);
        //供应商getSupId
        submitOrderReqBO.setSupplierId(Long.valueOf(ordStakeholderRspBO.getSupId()));
        //定义注册信息
        //注册公司名
        submitOrderReqBO.setRegCompanyName(submitOrderReqBO.getCompanyName());
        //供应商为京东
        if (supplierJdId.equals(ordStakeholderRspBO.getSupId()) && invoiceBo != null) {
            submitOrderReqBO.setRegBankAccount(invoiceBo.getBankAccount());
            submitOrderReqBO.setRegBank(invoiceBo.getDepositBank());
            submitOrderReqBO.setRegPhone(invoiceBo.getRelaPhone());
            submitOrderReqBO.setRegAddr(invoiceBo.getCompanyAddress());
        }
        return submitOrderReqBO;
    }

    private DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO submitOrder(DycProBaseCallEsbUtilOrderEsPreOrderSubmitReqBO reqBO) {
        // Thin wrapper around the static ESB utility; the ESB call itself happens there.
        DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO esPreOrderSubmitRspBO = DycProBaseCallEsbUtil.submitOrder(reqBO);
        return esPreOrderSubmitRspBO;
    }

    /**
     * Checks only that the request and its sale order id are present. Other fields are used as
     * given.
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
