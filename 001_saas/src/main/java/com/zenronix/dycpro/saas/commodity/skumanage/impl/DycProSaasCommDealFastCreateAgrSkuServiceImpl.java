/*
 * Exposes a REST endpoint that bulk-creates goods (SKUs) from agreement line items for a list of
 * agreement ids. The request is validated first. Then, for each agreement, the code reads its
 * detail, probes the item list with a one-row page to learn the total, and walks the items in
 * 2000-row pages. For each page it keeps only items whose init flag equals the NO code, calls the
 * downstream create service, optionally starts an on-shelve approval flow, and queues image-check
 * messages per created SKU. A failure in one agreement's lookup or in one page is logged and sets
 * the response's success flag to false, and processing moves on.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.zenronix.dyc.pro.base.core.dictionary.enums.BooleanFlag;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckObjEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckRuleTypeEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommCheckSenceEnum;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuAfterSaleInfoIsAllowAfterSale;
import com.zenronix.dyc.pro.base.core.dictionary.enums.DmcCommSkuInfoOnShelveWay;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrDetailQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrItemListQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrDetailQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommDealFastCreateAgrSkuService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrItemBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrMainBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommDealFastCreateAgrSkuRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommDealFastCreateAgrSkuReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommDealFastCreateAgrSkuRspBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasCommSkuAfterSaleInfoApiBO;
import com.zenronix.dycpro.saas.mq.bo.DycProSaasCommDealSkuMsgForCheckParamBO;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityRspBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasCommDealFastCreateAgrSkuService")
public class DycProSaasCommDealFastCreateAgrSkuServiceImpl implements DycProSaasCommDealFastCreateAgrSkuService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasCommDealFastCreateAgrSkuServiceImpl.class);
    /**
     * Downstream services used in order: agreement detail, agreement item paging, then SKU
     * creation from the filtered items.
     */
    @Autowired
    private DycProAgrDetailQryApiService dycProAgrDetailQryApiService;
    @Autowired
    private DycProAgrItemListQryApiService dycProAgrItemListQryApiService;
    @Autowired
    private DycProCommDealFastCreateAgrSkuService dycProCommDealFastCreateAgrSkuService;

    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;

    /**
     * Passed as the system code when starting the on-shelve approval process.
     */
    @Value("${process.sysCode}")
    private String processSysCode;

    /**
     * Defaults to true when unset. It is forwarded to the create service and, together with the
     * AUTO on-shelve way, decides whether an approval flow is started.
     */
    @Value("${ucc.approve.onShelve.agreement.switch:true}")
    private Boolean uccApproveOnShelveAgreementSwitch;

    /**
     * Defaults to empty when unset and is used as the approval process definition key.
     */
    @Value("${ucc.approve.onShelve.agreement.key:}")
    private String uccApproveOnShelveAgreementKey;

    /**
     * Image checks are pushed only when this equals exactly "YES"; any other value, including
     * lowercase, disables them.
     */
    @Value("${is.need.image-text.check}")
    private String isNeedImageTextCheck;

    /**
     * Topic and tag (next field) that every check-rule message sent by pushSkuCheck is published
     * with.
     */
    @Value("${comm.checkrule.topic}")
    private String commCheckRuleTopic;

    @Value("${comm.checkrule.tag}")
    private String commCheckRuleTag;

    @Resource(name = "dycProCmmCheckRuleMqServiceProvider")
    private ProxyMessageProducer dycProCmmCheckRuleMqServiceProvider;
    @PostMapping("dealFastCreateAgrSku")
    @Override
    public DycProSaasCommDealFastCreateAgrSkuRspBO dealFastCreateAgrSku(@RequestBody DycProSaasCommDealFastCreateAgrSkuReqBO reqBO) {
        // Validation runs before the loop, so a bad request throws to the caller instead of being
        // reported through the success flag.
        judge(reqBO);
        DycProSaasCommDealFastCreateAgrSkuRspBO rspBO = new DycProSaasCommDealFastCreateAgrSkuRspBO();
        for (Long agrId : reqBO.getAgrIds()) {
            DycProAgrDetailQryApiRspBO dycProAgrDetailQryApiRspBO = null;
            // Declared outside the try so that, after the probe sets the agreement object id and
            // item id filter, the paging loop below reuses the same request and only changes page
            // number and size.
            DycProAgrItemListQryApiReqBO dycProAgrItemListQryApiReqBO = new DycProAgrItemListQryApiReqBO();
            DycProAgrItemListQryApiRspBO dycProAgrItemListQryApiRspBO = null;
            //1.初始化分页查询所需的入参信息，分页查询sku明细，明细初始化判断为否
            try {
                DycProAgrDetailQryApiReqBO dycProAgrDetailQryApiReqBO = new DycProAgrDetailQryApiReqBO();
                dycProAgrDetailQryApiReqBO.setAgrId(agrId);
                dycProAgrDetailQryApiRspBO = dycProAgrDetailQryApiService.qryAgrDetail(dycProAgrDetailQryApiReqBO);
                // "0000" is the success code checked on every downstream response here.
                if (!"0000".equals(dycProAgrDetailQryApiRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProAgrDetailQryApiRspBO.getRespDesc());
                }
                // The agreement object primary id is what the item query is keyed on, so without
                // it the agreement cannot be paged.
                if (dycProAgrDetailQryApiRspBO.getAgrInfo() == null || dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrObjPrimaryId() == null) {
                    throw new ZTBusinessException("未查询到协议");
                }
                dycProAgrItemListQryApiReqBO.setAgrObjPrimaryId(dycProAgrDetailQryApiRspBO.getAgrInfo().getAgrObjPrimaryId());
                dycProAgrItemListQryApiReqBO.setAgrItemIds(reqBO.getAgrItemIds());
                // A page of size 1 is enough here: only the total count is needed to plan the real
                // paging.
                dycProAgrItemListQryApiReqBO.setPageFlag(true);
                dycProAgrItemListQryApiReqBO.setPageNo(1);
                dycProAgrItemListQryApiReqBO.setPageSize(1);
                dycProAgrItemListQryApiRspBO = dycProAgrItemListQryApiService.qryAgrItemList(dycProAgrItemListQryApiReqBO);
                if (!"0000".equals(dycProAgrItemListQryApiRspBO.getRespCode())) {
                    throw new ZTBusinessException(dycProAgrItemListQryApiRspBO.getRespDesc());
                }
                // An empty result or a zero total aborts this agreement through the catch below.
                if (CollectionUtils.isEmpty(dycProAgrItemListQryApiRspBO.getRows()) || dycProAgrItemListQryApiRspBO.getTotal() == 0) {
                    throw new ZTBusinessException("未查询到未创建商品的协议明细");
                }
            } catch (Exception e) {
                // Marks the whole response as failed but continues with the next agreement id, so
                // one bad agreement does not block the rest.
                log.error("极速铺货查询协议报错---------------------------------------------------:", e);
                rspBO.setSuccessFlag(false);
                continue;
            }

            //2.进行分页操作
            int total = dycProAgrItemListQryApiRspBO.getTotal();
            int pageSize = 2000;
            // Ceiling division into pages. For example, a total of 4500 gives (4500 + 1999) / 2000
            // = 3 pages, and a total of 2000 gives 3999 / 2000 = 1 page.
            int totalPage = (total + pageSize - 1) / pageSize;
            for (int i = 1; i <= totalPage; i++) {
                // Each page has its own try, so a failing page is logged and the remaining pages
                // of the same agreement are still processed.
                try {
                    //查询明细
                    dycProAgrItemListQryApiReqBO.setPageNo(i);
                    dycProAgrItemListQryApiReqBO.setPageSize(pageSize);
                    dycProAgrItemListQryApiRspBO = dycProAgrItemListQryApiService.qryAgrItemList(dycProAgrItemListQryApiReqBO);
                    if (!CollectionUtils.isEmpty(dycProAgrItemListQryApiRspBO.getRows())) {
                        // Keeps only items whose init flag equals the integer form of the NO code.
                        // An item with a null flag fails the equals check and is dropped.
                        List<DycProAgrItemApiBO> agrItemApiBOS = dycProAgrItemListQryApiRspBO.getRows().stream().filter(e -> Integer.valueOf(BooleanFlag.NO.getCode()).equals(e.getInitCommFlag())).collect(Collectors.toList());
                        if (!CollectionUtils.isEmpty(agrItemApiBOS)) {
                            // A JSON round trip copies every same-named field of the incoming
                            // request into the downstream request type. Fields without a matching
                            // name are left unset.
                            DycProCommDealFastCreateAgrSkuReqBO dycProCommDealFastCreateAgrSkuReqBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProCommDealFastCreateAgrSkuReqBO.class);
                            //传入上架审批开关
                            dycProCommDealFastCreateAgrSkuReqBO.setUccApproveOnShelveAgreementSwitch(uccApproveOnShelveAgreementSwitch);
                            // The agreement info and the filtered items are converted to the
                            // downstream types by the same serialize-and-parse approach.
                            dycProCommDealFastCreateAgrSkuReqBO.setAgrInfo(JSON.parseObject(JSON.toJSONString(dycProAgrDetailQryApiRspBO.getAgrInfo()), DycProCommAgrMainBO.class));
                            dycProCommDealFastCreateAgrSkuReqBO.setAgrItemList(JSON.parseArray(JSON.toJSONString(agrItemApiBOS), DycProCommAgrItemBO.class));
                            DycProCommDealFastCreateAgrSkuRspBO dycProCommDealFastCreateAgrSkuRspBO = dycProCommDealFastCreateAgrSkuService.dealFastCreateAgrSku(dycProCommDealFastCreateAgrSkuReqBO);
                            // A non-success code throws into the page catch, which skips both the
                            // approval flow and the image checks for this page.
                            if (!"0000".equals(dycProCommDealFastCreateAgrSkuRspBO.getRespCode())) {
                                throw new ZTBusinessException(dycProCommDealFastCreateAgrSkuRspBO.getRespDesc());
                            }

                            //自动上架判断上架是否需要走审批流程，是，启动审批流程
                            if (uccApproveOnShelveAgreementSwitch && reqBO.getFastCreateSkuInfo().getOnShelveWay().equals(Integer.parseInt(DmcCommSkuInfoOnShelveWay.AUTO.getCode()))) {
                                // If starting the flow throws, the exception reaches the page
                                // catch and pushSkuCheck is not called for this page.
                                startApprovalFlow(reqBO, dycProCommDealFastCreateAgrSkuRspBO);
                            }
                            //推送图片上架校验
                            pushSkuCheck(reqBO, dycProCommDealFastCreateAgrSkuRspBO.getSkuIds());
                        }
                    }
                } catch (Exception e) {
                    log.error("极速铺货分片报错---------------------------------------------------:", e);
                    rspBO.setSuccessFlag(false);
                }
            }
        }
        return rspBO;
    }

    /**
     * Starts one approval process for the audit package returned by the create call. The request
     * carries the operator's organization and user taken from the incoming request, and any call
     * failure or non-success code is rethrown as a business exception.
     */
    private void startApprovalFlow(DycProSaasCommDealFastCreateAgrSkuReqBO reqBO, DycProCommDealFastCreateAgrSkuRspBO dycProCommDealFastCreateAgrSkuRspBO) {
        EacStartProjectAbilityReqBO eacStartProjectAbilityReqBO = new EacStartProjectAbilityReqBO();
        eacStartProjectAbilityReqBO.setSysCode(processSysCode);
        eacStartProjectAbilityReqBO.setProcDefKey(uccApproveOnShelveAgreementKey);
        List<String> businessIdList = new ArrayList<>();
        // The audit package id is the single business id the process is started for.
        businessIdList.add(dycProCommDealFastCreateAgrSkuRspBO.getAuditPackageId().toString());
        eacStartProjectAbilityReqBO.setBusinessIdList(businessIdList);
        eacStartProjectAbilityReqBO.setOrgId(reqBO.getOrgId().toString());
        eacStartProjectAbilityReqBO.setOrgName(reqBO.getOrgName());
        eacStartProjectAbilityReqBO.setUserId(reqBO.getUserId().toString());
        eacStartProjectAbilityReqBO.setUserName(reqBO.getName());
        Map<String, Object> variables = new HashMap<>();
        // Process variables sent with the start request: a fixed audit result of "pass" and the
        // audit package id.
        variables.put("auditResult", "pass");
        variables.put("auditPackageId", dycProCommDealFastCreateAgrSkuRspBO.getAuditPackageId());
        eacStartProjectAbilityReqBO.setVariables(variables);
        EacStartProjectAbilityRspBO eacStartProjectAbilityRspBO;
        try {
            log.info("商品上架启动审批流入参:{}", JSON.toJSONString(eacStartProjectAbilityReqBO));
            // The start request goes through the approval service's MQ-based entry point. The
            // response is logged before its code is checked.
            eacStartProjectAbilityRspBO = eacProjectAbilityService.startProjectByMq(eacStartProjectAbilityReqBO);
            log.info("商品上架启动审批流出参:{}", JSON.toJSONString(eacStartProjectAbilityRspBO));
        } catch (Exception e) {
            // The original exception is only logged. The caller receives a generic business
            // exception without the cause attached.
            log.error("商品上架启动审批流异常，原因：" + e);
            throw new ZTBusinessException("商品上架启动审批流异常");
        }
        // A response that returns without throwing still fails the page when its code is not
        // "0000".
        if (!"0000".equals(eacStartProjectAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("商品上架启动审批流失败，返回编码:" + eacStartProjectAbilityRspBO.getRespCode() + " , 失败原因:" + eacStartProjectAbilityRspBO.getRespDesc());
        }
    }

    /**
     * Sends one image-check message per created SKU. Nothing is sent when the switch is not "YES"
     * or the id list is null or empty.
     */
    private void pushSkuCheck(DycProSaasCommDealFastCreateAgrSkuReqBO reqBO, List<Long> skuIds) {
        if ("YES".equals(isNeedImageTextCheck) && !CollectionUtils.isEmpty(skuIds)) {
            for (Long skuId : skuIds) {
                // A fresh copy of the request is built for each SKU because its check object id
                // and check fields are overwritten per message.
                DycProSaasCommDealSkuMsgForCheckParamBO checkParamBO = JSON.parseObject(JSON.toJSONString(reqBO), DycProSaasCommDealSkuMsgForCheckParamBO.class);
                checkParamBO.setCheckObjId(skuId);
                checkParamBO.setCheckObjType(Integer.parseInt(DmcCommCheckObjEnum.AGR_GOODS.getCode()));
                checkParamBO.setCheckSceneCode(DmcCommCheckSenceEnum.ADD_GOODS.getCode());
                checkParamBO.setCheckRuleType(Integer.parseInt(DmcCommCheckRuleTypeEnum.IMAGE_CHECK.getCode()));
                JSONObject jsonObject = new JSONObject();
                // The message body is a JSON envelope whose type field tells the consumer to add a
                // check record, with the parameters nested under execCheckRuleParamBO.
                jsonObject.put("type", "addCheckRecord");
                jsonObject.put("execCheckRuleParamBO", checkParamBO);
                dycProCmmCheckRuleMqServiceProvider.send(new ProxyMessage(commCheckRuleTopic, commCheckRuleTag, jsonObject.toJSONString()));
            }
        }
    }

    /**
     * Rejects the request with a business exception on the first missing field.
     * ObjectUtils.isEmpty treats null as empty, so each check also guarantees a non-null value for
     * the equals calls further down.
     */
    private void judge(DycProSaasCommDealFastCreateAgrSkuReqBO reqBO) {
        if (CollectionUtils.isEmpty(reqBO.getAgrIds())) {
            throw new ZTBusinessException("【协议id集合】不能为空");
        }
        if (ObjectUtils.isEmpty(reqBO.getFastCreateSkuInfo())) {
            throw new ZTBusinessException("【急速铺货信息】不能为空");
        }
        if (ObjectUtils.isEmpty(reqBO.getFastCreateSkuInfo().getMinQuantity())) {
            throw new ZTBusinessException("【最小起订量】不能为空");
        }
        if (ObjectUtils.isEmpty(reqBO.getFastCreateSkuInfo().getOnShelveWay())) {
            throw new ZTBusinessException("【上架方式】不能为空");
        }
        if (ObjectUtils.isEmpty(reqBO.getFastCreateSkuInfo().getSkuAfterSaleInfo())) {
            throw new ZTBusinessException("【sku售后信息】不能为空");
        }
        DycProSaasCommSkuAfterSaleInfoApiBO skuAfterSaleInfo = reqBO.getFastCreateSkuInfo().getSkuAfterSaleInfo();
        if (ObjectUtils.isEmpty(skuAfterSaleInfo.getIsAllowReturn())) {
            throw new ZTBusinessException("【是否支持退货】不能为空");
        }
        // A return time limit is required only when returns are allowed, meaning the flag equals
        // the YES code. The change and maintain checks below follow the same rule.
        if (skuAfterSaleInfo.getIsAllowReturn().equals(Integer.parseInt(DmcCommSkuAfterSaleInfoIsAllowAfterSale.YES.getCode())) && ObjectUtils.isEmpty(skuAfterSaleInfo.getReturnTimeLimit())) {
            throw new ZTBusinessException("【退货时限】不能为空");
        }
        if (ObjectUtils.isEmpty(skuAfterSaleInfo.getIsAllowChange())) {
            throw new ZTBusinessException("【是否支持换货】不能为空");
        }
        if (skuAfterSaleInfo.getIsAllowChange().equals(Integer.parseInt(DmcCommSkuAfterSaleInfoIsAllowAfterSale.YES.getCode())) && ObjectUtils.isEmpty(skuAfterSaleInfo.getChangeTimeLimit())) {
            throw new ZTBusinessException("【换货时限】不能为空");
        }
        if (ObjectUtils.isEmpty(skuAfterSaleInfo.getIsAllowMaintain())) {
            throw new ZTBusinessException("【是否支持维修】不能为空");
        }
        if (skuAfterSaleInfo.getIsAllowMaintain().equals(Integer.parseInt(DmcCommSkuAfterSaleInfoIsAllowAfterSale.YES.getCode())) && ObjectUtils.isEmpty(skuAfterSaleInfo.getMaintainTimeLimit())) {
            throw new ZTBusinessException("【维修时限】不能为空");
        }
    }
}
