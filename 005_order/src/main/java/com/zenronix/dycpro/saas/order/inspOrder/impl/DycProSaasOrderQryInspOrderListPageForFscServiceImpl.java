/*
 * Serves a paged query of acceptance orders for the finance side. It copies the request into the
 * downstream query and converts the downstream page into SaaS response types through JSON. It then
 * fetches check results in one batch for all rows' inspOrderIds. Rows are matched to results by
 * accept order id and items by sku id plus count. Each matched row also gets a mall settlement
 * amount summed over its items. An empty page or an empty result list returns the converted page
 * unchanged, and a non-"0000" check reply raises a business exception.
 */
package com.zenronix.dycpro.saas.order.inspOrder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProOrderQryInspOrderListPageForFscService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscRspBO;
import com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasEsIndexMappingInspOrderItemBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderInspOrderEsApiBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderQryInspOrderListPageForFscRspBO;
import com.zenronix.fsc.bill.ability.api.FscBillCheckResultQueryAbliltyService;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultItemRspBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultReqBO;
import com.zenronix.fsc.bill.ability.bo.FscCheckResultRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderQryInspOrderListPageForFscService")
public class DycProSaasOrderQryInspOrderListPageForFscServiceImpl implements DycProSaasOrderQryInspOrderListPageForFscService {

    @Autowired
    private DycProOrderQryInspOrderListPageForFscService dycProOrderQryInspOrderListPageForFscService;
    @Autowired
    private FscBillCheckResultQueryAbliltyService fscBillCheckResultQueryAbliltyService;

    private static final String ROUND_HALF_UP = "1";

    @PostMapping("qryInspOrderListPageForFsc")
    @Override
    public DycProSaasOrderQryInspOrderListPageForFscRspBO qryInspOrderListPageForFsc(@RequestBody DycProSaasOrderQryInspOrderListPageForFscReqBO reqBO) {

        DycProOrderQryInspOrderListPageForFscReqBO dycProOrderQryInspOrderListPageForFscReqBO = new DycProOrderQryInspOrderListPageForFscReqBO();
        // BeanUtils copies only properties whose names and types match between the two request
        // types.
        BeanUtils.copyProperties(reqBO,dycProOrderQryInspOrderListPageForFscReqBO);
        DycProOrderQryInspOrderListPageForFscRspBO result = dycProOrderQryInspOrderListPageForFscService.qryInspOrderListPageForFsc(dycProOrderQryInspOrderListPageForFscReqBO);
        // The JSON round trip turns the nested downstream rows and item lists into the SaaS BO
        // types that are enriched below.
        DycProSaasOrderQryInspOrderListPageForFscRspBO rspBO = JSON.parseObject(JSON.toJSONString(result),DycProSaasOrderQryInspOrderListPageForFscRspBO.class);

        if (CollectionUtils.isEmpty(rspBO.getRows())) {
            return rspBO;
        }

        // One id per row, in row order, sent in a single batch request rather than one call per
        // row.
        List<Long> acceptIds = rspBO.getRows().stream().map(DycProSaasOrderInspOrderEsApiBO::getInspOrderId).collect(Collectors.toList());
        FscCheckResultReqBO fscCheckResultReqBO = new FscCheckResultReqBO();
        fscCheckResultReqBO.setAcceptIds(acceptIds);
        FscCheckResultRspBO checkImportResult = fscBillCheckResultQueryAbliltyService.getCheckImportResult(fscCheckResultReqBO);
        if (!"0000".equals(checkImportResult.getRespCode())) {
            throw new ZTBusinessException(checkImportResult.getRespDesc());
        }

        if (CollectionUtils.isEmpty(checkImportResult.getFscCheckResultBOList())) {
            return rspBO;
        }

        List<DycProSaasOrderInspOrderEsApiBO> rows = rspBO.getRows();
        List<FscCheckResultBO> fscCheckResultBOList = checkImportResult.getFscCheckResultBOList();
        // Keys the results by acceptOrderId for lookup per row. Two results with the same id make
        // Collectors.toMap throw IllegalStateException.
        Map<Long, FscCheckResultBO> resultBoMap = fscCheckResultBOList.stream().collect(Collectors.toMap(FscCheckResultBO::getAcceptOrderId, fscCheckResultBO1 -> fscCheckResultBO1));
        //需要拿到es中的商品明细数据,用于计算展示金额
        int i = 1;
        // Rows are changed in place. A row with no matching result is skipped entirely, so its
        // mallSettleAmt keeps the converted value.
        for (DycProSaasOrderInspOrderEsApiBO row:rows) {
            FscCheckResultBO fscCheckResultBO = resultBoMap.get(row.getInspOrderId());
            if (null == fscCheckResultBO) {
                continue;
            }
            List<FscCheckResultItemRspBO> fscCheckResultItemRspBos = fscCheckResultBO.getFscCheckResultItemRspBos();
            // Groups the result items by skuId, keeping their order. For example, two items with
            // sku 7 become one list of two under key 7.
            Map<Long,List<FscCheckResultItemRspBO>> resultItemRspBoMap = new HashMap<>(16);
            for (FscCheckResultItemRspBO fscCheckResultItemRspBo : fscCheckResultItemRspBos) {
                if (resultItemRspBoMap.get(fscCheckResultItemRspBo.getSkuId()) != null) {
                    resultItemRspBoMap.get(fscCheckResultItemRspBo.getSkuId()).add(fscCheckResultItemRspBo);
                } else {
                    List<FscCheckResultItemRspBO> fscCheckResultItemRspBoS = new ArrayList<>();
                    fscCheckResultItemRspBoS.add(fscCheckResultItemRspBo);
                    resultItemRspBoMap.put(fscCheckResultItemRspBo.getSkuId(), fscCheckResultItemRspBoS);
                }
            }
            row.setCheckOperId(fscCheckResultBO.getOperId());
            row.setCheckOperName(fscCheckResultBO.getOperName());
            row.setCheckTime(fscCheckResultBO.getCheckTime());
            // otherAmount is copied even when null, but otherSaleAmount is taken from saleAmount
            // only when otherAmount is present.
            row.setOtherAmount(fscCheckResultBO.getOtherAmount());
            if (null != fscCheckResultBO.getOtherAmount()) {
                BigDecimal otherSettleAmt = fscCheckResultBO.getSaleAmount();
                row.setOtherSaleAmount(otherSettleAmt);
            }
            //验收商品明细
            List<DycProSaasEsIndexMappingInspOrderItemBO> inspectionItemInfo = row.getInspItemList();
            BigDecimal mallSettleAmt = BigDecimal.ZERO;
            for (DycProSaasEsIndexMappingInspOrderItemBO dycFscInspectionItemListBO : inspectionItemInfo) {
                // The item's skuId is converted to Long so it matches the map's key type.
                List<FscCheckResultItemRspBO> fscCheckResultItemRspBoS = resultItemRspBoMap.get(Long.valueOf(dycFscInspectionItemListBO.getSkuId()));
                if (!CollectionUtils.isEmpty(fscCheckResultItemRspBoS)) {
                    Iterator<FscCheckResultItemRspBO> iterator = fscCheckResultItemRspBoS.iterator();
                    while (iterator.hasNext()) {
                        FscCheckResultItemRspBO fscCheckResultItemRspBO = iterator.next();
                        // A result entry matches only when its num equals the item's inspCount by
                        // compareTo, so 2 and 2.00 are equal. The loop does not stop at the first
                        // match: every matching entry is removed, and the last one's otherNum and
                        // remark remain.
                        if (null != fscCheckResultItemRspBO.getNum() && fscCheckResultItemRspBO.getNum().compareTo(dycFscInspectionItemListBO.getInspCount()) == 0) {
                            dycFscInspectionItemListBO.setOtherNum(fscCheckResultItemRspBO.getOtherNum());
                            dycFscInspectionItemListBO.setRemark(fscCheckResultItemRspBO.getRemark());
                            // Removing a matched entry means a later item with the same sku and
                            // count cannot reuse it.
                            iterator.remove();
                        }
                    }
                }
                // Every item counts, matched or not: inspCount × salePrice. For example, 3 × 10.50
                // + 2 × 4 gives 39.50.
                mallSettleAmt = mallSettleAmt.add(dycFscInspectionItemListBO.getInspCount().multiply(dycFscInspectionItemListBO.getSalePrice()));
            }
            row.setMallSettleAmt(mallSettleAmt);
        }
        // Returns the same page object, whose rows now carry the check data.
        return rspBO;
    }
}
