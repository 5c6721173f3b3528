/*
 * Runs one pass of automatic praise for sale orders that are still waiting for an evaluation. It
 * loads orders 100 at a time, the evaluation configs keyed by application unit, and one star-level
 * template; the template and its default star levels are built once and reused for every order.
 * For each order whose buyer's config enables automatic praise and whose latest inspection plus
 * the configured deadline has passed, it first creates a praise evaluation, then marks the sale
 * order as evaluated. Any remote call that returns a code other than "0000" throws and stops the
 * pass, so orders handled before the failure stay processed.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.order.api.DycProOrderQueryConfEvaluateListApiService;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderConfEvaluateApiBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiReqBO;
import com.zenronix.dyc.pro.egc.service.order.bo.DycProOrderQueryConfEvaluateListApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderEvaluateDealService;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderEvaluateDealRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleInspOrderEsApiBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderEsApiBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealAutoEvaService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealAutoEvaReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealAutoEvaRspBO;
import com.zenronix.uec.ability.UecEvaluateCreateAbilityService;
import com.zenronix.uec.ability.UecTemplateDetailQryAbilityService;
import com.zenronix.uec.ability.UecTemplateListQryAbilityService;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityReqBO;
import com.zenronix.uec.ability.bo.UecEvaluateCreateAbilityRspBO;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateDetailQryAbilityRspBO;
import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityReqBO;
import com.zenronix.uec.ability.bo.UecTemplateListQryAbilityRspBO;
import com.zenronix.uec.common.bo.eva.EvaBaseInfoBO;
import com.zenronix.uec.common.bo.eva.EvaObjInfoBO;
import com.zenronix.uec.common.bo.eva.EvaStarLevelBO;
import com.zenronix.uec.common.bo.mod.ConfItemLevelBO;
import com.zenronix.uec.common.bo.mod.ConfStarItemBO;
import com.zenronix.uec.common.bo.mod.TemplateBO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 处理自动评价 DycProSaasOrderDealAutoEvaServiceImpl
 *
 */
@RestController
@RequestMapping(
        {"SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealAutoEvaService"})
public class DycProSaasOrderDealAutoEvaServiceImpl implements DycProSaasOrderDealAutoEvaService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealAutoEvaServiceImpl.class);

    // Evaluate-state filter passed to the sale order query, so only orders not yet evaluated come
    // back.
    private static final Integer TO_EVA = 0;
    // Value of the config flag that turns automatic praise on; any other value makes dealEva skip
    // the order.
    private static final Integer SYSTEM_AUTOMATIC_PRAISE = 1;
    // Template field codes whose first star item gets a default level; template fields with other
    // codes are left out of the auto evaluation.
    private static final List<String> EVA_ITEM_LIST = Arrays.asList("shop_logis","shop_desc","shop_service","product_eva");

    @Autowired
    private DycProOrderQrySaleOrderListPageApiService dycProOrderQrySaleOrderListPageApiService;

    @Autowired
    private DycProOrderQueryConfEvaluateListApiService dycProOrderQueryConfEvaluateListApiService;

    @Autowired
    private UecTemplateDetailQryAbilityService uecTemplateDetailQryAbilityService;

    @Autowired
    private DycProOrderEvaluateDealService dycProOrderEvaluateDealService;

    @Autowired
    private UecTemplateListQryAbilityService uecTemplateListQryAbilityService;

    @Autowired
    private UecEvaluateCreateAbilityService evaluateCreateAbilityService;

    @Override
    @PostMapping("dealAutoEva")
    public DycProSaasOrderDealAutoEvaRspBO dealAutoEva(@RequestBody DycProSaasOrderDealAutoEvaReqBO reqBO) {
        // The first page is fetched before the configs and template, so a run with no pending
        // orders makes no other remote calls.
        DycProOrderQrySaleOrderListPageApiRspBO firstQrySaleOrderList = getSaleOrderList(1, 100);
        // 没有需要处理的直接返回
        if (CollectionUtils.isEmpty(firstQrySaleOrderList.getRows())) {
            return new DycProSaasOrderDealAutoEvaRspBO();
        }
        // 获取有效的自动评价配置，没有的话直接返回
        Map<String, DycProOrderConfEvaluateApiBO> evaConfigMap = getEvaConfig();
        if (evaConfigMap.isEmpty()) {
            return new DycProSaasOrderDealAutoEvaRspBO();
        }
        // 获取星级评价模板
        UecTemplateDetailQryAbilityRspBO evaTemplate = getEvaTemplate();
        // Built once per run and shared by every order and every item, so all auto evaluations
        // carry the same star levels.
        List<EvaStarLevelBO> evaStarLevelList = setDefaultStarLevel(evaTemplate);
        // 处理第一次查询到的数据
        dealEva(evaTemplate, evaStarLevelList, firstQrySaleOrderList.getRows(), evaConfigMap);
        // 超过100条记录需循环处理，这里分页从第2页开始循环
        if (firstQrySaleOrderList.getRecordsTotal() > 100) {
            for (int i = 2; i <= firstQrySaleOrderList.getTotal(); i++) {
                DycProOrderQrySaleOrderListPageApiRspBO againQrySaleOrderList = getSaleOrderList(i, 100);
                // A later page can come back empty, and it is skipped instead of being passed to
                // dealEva.
                if (!CollectionUtils.isEmpty(againQrySaleOrderList.getRows())) {
                    dealEva(evaTemplate, evaStarLevelList, againQrySaleOrderList.getRows(), evaConfigMap);
                }
            }
        }
        return new DycProSaasOrderDealAutoEvaRspBO();
    }

    /**
     * 处理自动评价
     *
     * @param evaTemplate    评价模板
     * @param evaStarLevelList  默认选择星级的列表
     * @param rows           需要处理的数据
     * @param evaConfigMap   评价配置
     */
    private void dealEva(UecTemplateDetailQryAbilityRspBO evaTemplate, List<EvaStarLevelBO> evaStarLevelList, List<DycProOrderSaleOrderEsApiBO> rows, Map<String, DycProOrderConfEvaluateApiBO> evaConfigMap) {
        // Orders are handled one at a time, and a failed remote call throws out of the loop,
        // leaving the rest of the page and any later pages unprocessed.
        for (DycProOrderSaleOrderEsApiBO row : rows) {
            // The buyer company id of the order is matched against the application unit numbers
            // that key the config map.
            DycProOrderConfEvaluateApiBO evaConfig = getPurOrgEvaConfig(evaConfigMap, row.getSaleStakeholder().getPurCompanyId());
            // 校验是否有效的自动评价配置
            if (SYSTEM_AUTOMATIC_PRAISE.equals(evaConfig.getSystemAutomaticPraise())) {
                // Added straight to a millisecond timestamp below, so it is treated as
                // milliseconds.
                Long evaluationDeadline = evaConfig.getEvaluationDeadline();
                // Orders without inspection records have no time to measure from and are skipped.
                if (CollectionUtils.isEmpty(row.getInspOrderList())) {
                    continue;
                }
                // 取出最晚的验收时间
                Date lastInspTime = row.getInspOrderList().stream().map(DycProOrderSaleInspOrderEsApiBO::getCreateTime).sorted(Comparator.reverseOrder()).collect(Collectors.toList()).get(0);
                log.info("需要自动好评的订单号：{},最晚验收时间:{},当前时间：{},评价截止时间：{}",row.getSaleOrderNo(), lastInspTime, new Date(), evaluationDeadline);
                //获取当前时间判断是否到达设置的自动好评时间，到达时创建评价并处理评价
                if (System.currentTimeMillis() > (lastInspTime.getTime() + evaluationDeadline)) {
                    log.info("需要自动好评的订单号：{}需要自动评价", row.getSaleOrderNo());
                    // 调用评价创建服务创建评价单
                    UecEvaluateCreateAbilityRspBO uecEvaluateCreateAbilityRspBO = evaluateCreateAbilityService.createEvaluate(setEvaluateCreateInfo(evaTemplate, row, evaStarLevelList));
                    if (!"0000".equals(uecEvaluateCreateAbilityRspBO.getRespCode())) {
                        throw new ZTBusinessException("处理自动评价|处理评价|调用评价创建失败: " + uecEvaluateCreateAbilityRspBO.getRespDesc());
                    }
                    // 调用处理评价服务处理评价状态
                    DycProOrderEvaluateDealReqBO uocEvaluateDealServiceReqBo = new DycProOrderEvaluateDealReqBO();
                    uocEvaluateDealServiceReqBo.setOrderId(row.getOrderId());
                    uocEvaluateDealServiceReqBo.setSaleOrderId(row.getSaleOrderId());
                    // A blank creator id falls back to user 1; a non-numeric id makes
                    // Long.parseLong throw NumberFormatException.
                    uocEvaluateDealServiceReqBo.setUserId(StringUtils.isBlank(row.getCreateOperId()) ? 1L :Long.parseLong(row.getCreateOperId()));
                    // Moves the order out of the TO_EVA state, so later queries for pending orders
                    // no longer return it.
                    uocEvaluateDealServiceReqBo.setEvaluateState(DycProSaasOrderConstant.EvaState.EVALUATED_CAN_REVIEWED);
                    DycProOrderEvaluateDealRspBO dycProOrderEvaluateDealRspBO = dycProOrderEvaluateDealService.dealEvaluate(uocEvaluateDealServiceReqBo);
                    if (!"0000".equals(dycProOrderEvaluateDealRspBO.getRespCode())) {
                        throw new ZTBusinessException("处理自动评价|处理评价|调用处理销售单评价失败: " + dycProOrderEvaluateDealRspBO.getRespDesc());
                    }
                }
            }
        }
    }

    /**
     * 获取采购组织的评价配置，没有时取默认配置
     * @param evaConfigMap   评价配置
     * @param purOrgId       采购组织id
     */
    private DycProOrderConfEvaluateApiBO getPurOrgEvaConfig(Map<String, DycProOrderConfEvaluateApiBO> evaConfigMap, String purOrgId) {
        // Falls back to the config stored under key "0" when the buyer company has no config of
        // its own.
        if (null == evaConfigMap.get(purOrgId)) {
            return evaConfigMap.get("0");
        }
        return evaConfigMap.get(purOrgId);
    }

    /**
     * 获取销售单信息，待评价状态的数据
     *
     * @param pageNo   页码
     * @param pageSize 页大小
     */
    private DycProOrderQrySaleOrderListPageApiRspBO getSaleOrderList(int pageNo, int pageSize) {
        DycProOrderQrySaleOrderListPageApiReqBO qrySaleOrderListPage = new DycProOrderQrySaleOrderListPageApiReqBO();
        qrySaleOrderListPage.setPageNo(pageNo);
        qrySaleOrderListPage.setPageSize(pageSize);
        // Combined with the state list below, the query returns only orders that match both
        // filters.
        qrySaleOrderListPage.setEvaluateState(TO_EVA);
        qrySaleOrderListPage.setSaleOrderStateList(Collections.singletonList("XS_YS_YS"));
        DycProOrderQrySaleOrderListPageApiRspBO saleOrderListPage = dycProOrderQrySaleOrderListPageApiService.qrySaleOrderListPage(qrySaleOrderListPage);
        if (!"0000".equals(saleOrderListPage.getRespCode())) {
            throw new ZTBusinessException("处理自动评价|获取销售订单列表失败: " + saleOrderListPage.getRespDesc());
        }
        return saleOrderListPage;
    }

    /**
     * 设置默认选择的星级信息
     * @param evaTemplate    评价模板
     */
    private List<EvaStarLevelBO> setDefaultStarLevel(UecTemplateDetailQryAbilityRspBO evaTemplate) {
        // Keeps only template fields whose code is in EVA_ITEM_LIST and maps each one to a
        // star-level entry.
        return evaTemplate.getBaseFieldList().stream().filter(confBaseFieldBO -> EVA_ITEM_LIST.contains(confBaseFieldBO.getFieldCode())).map(confBaseFieldBO -> {
            // Only the first star item of each field is used; a field with an empty star item list
            // throws IndexOutOfBoundsException.
            ConfStarItemBO confStarItemBO = confBaseFieldBO.getStarItemList().get(0);
            EvaStarLevelBO evaStarLevelBO = new EvaStarLevelBO();
            evaStarLevelBO.setItemCode(confStarItemBO.getItemCode());
            evaStarLevelBO.setItemName(confStarItemBO.getItemName());
            // If several levels are flagged default, the last one wins; if none is, isDefault and
            // levelValue stay unset on the entry.
            for (ConfItemLevelBO confItemLevelBO : confStarItemBO.getItemLevelList()) {
                if (1 == confItemLevelBO.getIsDefault().intValue()) {
                    evaStarLevelBO.setIsDefault(1);
                    evaStarLevelBO.setLevelValue(confItemLevelBO.getLevelValue());
                }
            }
            return evaStarLevelBO;
        }).collect(Collectors.toList());
    }

    /**
     * 设置创建评价的请求参数
     *
     * @param evaTemplate    评价模板
     * @param row            销售信息
     * @param evaStarLevelList  选择的星级列表
     */
    private UecEvaluateCreateAbilityReqBO setEvaluateCreateInfo(UecTemplateDetailQryAbilityRspBO evaTemplate, DycProOrderSaleOrderEsApiBO row, List<EvaStarLevelBO> evaStarLevelList) {
        TemplateBO templateInfo = evaTemplate.getTemplateInfo();
        // The fastjson round trip copies the template fields whose names match into a new
        // evaluation base info.
        EvaBaseInfoBO evaBaseInfoBO = JSON.parseObject(JSON.toJSONString(templateInfo), EvaBaseInfoBO.class);
        // The sale order number is used as the business serial of the evaluation.
        evaBaseInfoBO.setBusiSn(row.getSaleOrderNo());
        evaBaseInfoBO.setEvaAct(1);
        // Each sale item becomes one evaluated object, keyed by its SKU id and carrying the fixed
        // praise text.
        List<EvaObjInfoBO> objInfoBOList = row.getSaleItemList().stream().map(saleOrderItemEsApiBO -> {
            EvaObjInfoBO evaObjInfoBO = new EvaObjInfoBO();
            evaObjInfoBO.setEvaContent("产品质量好，好评！");
            evaObjInfoBO.setObjId(saleOrderItemEsApiBO.getSkuId());
            evaObjInfoBO.setObjName(saleOrderItemEsApiBO.getSkuName());
            evaObjInfoBO.setObjType(1);
            evaObjInfoBO.setStarLevelList(evaStarLevelList);
            return evaObjInfoBO;
        }).collect(Collectors.toList());
        UecEvaluateCreateAbilityReqBO uecEvaluateCreateAbilityReqBO = new UecEvaluateCreateAbilityReqBO();
        uecEvaluateCreateAbilityReqBO.setEvaBaseInfo(evaBaseInfoBO);
        // The order id is set after the base info is attached, so it is written onto that same
        // base info object.
        uecEvaluateCreateAbilityReqBO.getEvaBaseInfo().setOrderId(Convert.toStr(row.getOrderId()));
        uecEvaluateCreateAbilityReqBO.setObjInfoList(objInfoBOList);
        // 自动评价不需要审核直接提交
        uecEvaluateCreateAbilityReqBO.setNeedAudit(false);
        // Uses the same creator-id fallback as the evaluate state update, so both calls name the
        // same user.
        uecEvaluateCreateAbilityReqBO.setUserId(StringUtils.isBlank(row.getCreateOperId()) ? 1L : Long.parseLong(row.getCreateOperId()));
        // A blank creator name falls back to the fixed system label.
        uecEvaluateCreateAbilityReqBO.setName(StringUtils.isBlank(row.getCreateOperName()) ? "系统自动" : row.getCreateOperName());
        return uecEvaluateCreateAbilityReqBO;
    }

    /**
     * 获取星级评价模板
     */
    private UecTemplateDetailQryAbilityRspBO getEvaTemplate() {
        UecTemplateListQryAbilityReqBO uecTemplateListQryAbilityReqBO = new UecTemplateListQryAbilityReqBO();
        // Lists templates with state 1 for the given system and type codes.
        uecTemplateListQryAbilityReqBO.setState(1);
        uecTemplateListQryAbilityReqBO.setSysCode("PEB");
        uecTemplateListQryAbilityReqBO.setTypeCode("EVA");
        UecTemplateListQryAbilityRspBO uecTemplateListQryAbilityRspBO = uecTemplateListQryAbilityService.qryTemplateList(uecTemplateListQryAbilityReqBO);
        if (!"0000".equals(uecTemplateListQryAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("处理自动评价|获取评价模板|查询评价模板列表失败: " + uecTemplateListQryAbilityRspBO.getRespDesc());
        }
        // Only the first template returned is used; an empty list throws
        // IndexOutOfBoundsException.
        TemplateBO templateBO = uecTemplateListQryAbilityRspBO.getRows().get(0);
        UecTemplateDetailQryAbilityReqBO uecTemplateDetailQryAbilityReqBO = new UecTemplateDetailQryAbilityReqBO();
        // The detail query loads the star fields and levels that setDefaultStarLevel reads.
        uecTemplateDetailQryAbilityReqBO.setModId(templateBO.getModId());
        uecTemplateDetailQryAbilityReqBO.setTypeCode("EVA");
        UecTemplateDetailQryAbilityRspBO uecTemplateDetailQryAbilityRspBO = uecTemplateDetailQryAbilityService.qryTemplateDetail(uecTemplateDetailQryAbilityReqBO);
        if (!"0000".equals(uecTemplateDetailQryAbilityRspBO.getRespCode())) {
            throw new ZTBusinessException("处理自动评价|获取评价模板|查询评价模板详情失败: " + uecTemplateDetailQryAbilityRspBO.getRespDesc());
        }
        return uecTemplateDetailQryAbilityRspBO;
    }

    /**
     * 获取评价配置
     */
    private Map<String, DycProOrderConfEvaluateApiBO> getEvaConfig() {
        DycProOrderQueryConfEvaluateListApiRspBO dycProOrderQueryConfEvaluateListApiRspBO = dycProOrderQueryConfEvaluateListApiService.queryConfEvaluateList(new DycProOrderQueryConfEvaluateListApiReqBO());
        if (!"0000".equals(dycProOrderQueryConfEvaluateListApiRspBO.getRespCode())) {
            throw new ZTBusinessException("处理自动评价|获取评价配置失败: " + dycProOrderQueryConfEvaluateListApiRspBO.getRespDesc());
        }
        if (!CollectionUtils.isEmpty(dycProOrderQueryConfEvaluateListApiRspBO.getConfEvaluateList())) {
            // Keys configs by application unit number; when two configs share a number, the first
            // one is kept.
            return dycProOrderQueryConfEvaluateListApiRspBO.getConfEvaluateList().stream().collect(Collectors.toMap(DycProOrderConfEvaluateApiBO::getApplicationUnitNo, bo ->bo,
                    (k1, k2) -> k1));
        }
        // An empty map makes dealAutoEva return before it queries the template.
        return new HashMap<>(1);
    }
}
