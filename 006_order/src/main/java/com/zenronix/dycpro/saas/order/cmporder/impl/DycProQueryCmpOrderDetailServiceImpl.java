/*
 * Serves the cmp order detail endpoint by loading the order from the order query service and then
 * enriching its items with SKU data, once it has checked that an id or a number was given. Each
 * item's skuId is parsed to a Long and sent in one batch to the SKU info service. Each returned
 * row is then matched back to the items by skuId. Matched items receive the row's step prices,
 * converted to the order's own price type, plus usage level, lifecycle, package, brand, lead-time
 * and description fields. The order response object is changed in place and returned as is, and
 * when there are no items the SKU service is never called.
 */
package com.zenronix.dycpro.saas.order.cmporder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommSkuPropertyInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProQrySkuPropertyInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProQrySkuStepPriceInfoListRspBO;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderQueryCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderItemBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQrySkuStepPriceListRspBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProQueryCmpOrderRspBO;
import com.zenronix.dycpro.saas.order.cmporder.api.DycProQueryCmpOrderDetailService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jodd.util.StringUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询比选单详情
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProQueryCmpOrderDetailService")
public class DycProQueryCmpOrderDetailServiceImpl implements DycProQueryCmpOrderDetailService {
    private static final Logger log = LoggerFactory.getLogger(DycProQueryCmpOrderDetailServiceImpl.class);

    @Autowired
    private DycProOrderQueryCmpOrderService dycProOrderQueryCmpOrderService;

    /**
     * Called at most once per request, with the skuIds of every item in the order.
     */
    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    @Override
    @PostMapping("queryCmpOrderDetail")
    public DycProQueryCmpOrderRspBO queryCmpOrderDetail(@RequestBody DycProQueryCmpOrderReqBO queryCmpOrderReqOBj) {
        // Rejects the request only when both identifiers are missing. A blank number counts as
        // missing, so either a non-null id or a non-blank number is enough.
        if (null == queryCmpOrderReqOBj.getCmpOrderId() && StringUtil.isBlank(queryCmpOrderReqOBj.getCmpOrderNo())) {
            throw new ZTBusinessException("比选单id,比选单编号不能同时为空");
        }
        // 1.比选单对象返回
        DycProQueryCmpOrderRspBO dycProQueryCmpOrderRspBO = dycProOrderQueryCmpOrderService.queryCmpOrderDetail(queryCmpOrderReqOBj);
        // A null or empty item list skips every SKU lookup, and the order is returned exactly as
        // the query service built it.
        if (!CollectionUtils.isEmpty(dycProQueryCmpOrderRspBO.getCmpOrderItemList())) {
            List<DycProOrderCreateCmpOrderItemBO> cmpOrderItemList = dycProQueryCmpOrderRspBO.getCmpOrderItemList();
            // Every item's skuId must be a numeric string; otherwise Long.parseLong throws
            // NumberFormatException and the whole call fails. Items that share a skuId put that id
            // into this list more than once.
            List<Long> skuIds = cmpOrderItemList.stream().map(item -> Long.parseLong(item.getSkuId())).collect(Collectors.toList());
            // Items are grouped by skuId, so several items sharing one skuId all receive the
            // SKU attributes.
            Map<Long, List<DycProOrderCreateCmpOrderItemBO>> dataMap = cmpOrderItemList.stream().collect(Collectors.groupingBy(item -> Long.parseLong(item.getSkuId())));
            // 2.SKU属性表查询
            DycProOrderQrySkuInfoReqBO skuInfoReqBO = new DycProOrderQrySkuInfoReqBO();
            skuInfoReqBO.setSkuIds(skuIds);
            // All skuIds go out in one call. Rows are matched to items by skuId below, so the
            // order in which rows come back does not matter.
            DycProQrySkuPropertyInfoListRspBO dycProQrySkuPropertyInfoListRspBO = dycProOrderQrySkuInfoService.qrySkuInfoDetail(skuInfoReqBO);
            log.info("查询商品属性返回：{}", JSON.toJSONString(dycProQrySkuPropertyInfoListRspBO));
            // A null response leaves the items without SKU attributes instead of failing the call.
            if (null != dycProQrySkuPropertyInfoListRspBO) {
                List<DycProCommSkuPropertyInfoRspBO> rows = dycProQrySkuPropertyInfoListRspBO.getRows();
                // 3.映射返回属性
                for (DycProCommSkuPropertyInfoRspBO row : rows) {
                    // A fresh empty list is made for each row. A row without step prices therefore
                    // still overwrites each matched item's sale price list with an empty one.
                    List<DycProQrySkuStepPriceListRspBO> stepPrices = new ArrayList<>();
                    List<DycProQrySkuStepPriceInfoListRspBO> dycProQrySkuStepPriceInfoListRspBOS = row.getStepPrices();
                    if (!CollectionUtils.isEmpty(dycProQrySkuStepPriceInfoListRspBOS)) {
                        // Converts between the two step-price types by writing them to JSON and
                        // parsing them back, so only properties whose JSON names match are carried
                        // over.
                        stepPrices = JSON.parseArray(JSON.toJSONString(row.getStepPrices()), DycProQrySkuStepPriceListRspBO.class);
                    }
                    // Rows whose skuId matches no item key are ignored. One row may update several
                    // items, and the same stepPrices list object is passed to each of their
                    // setters.
                    List<DycProOrderCreateCmpOrderItemBO> matchedItems = dataMap.get(row.getSkuId());
                    if (null != matchedItems) {
                        for (DycProOrderCreateCmpOrderItemBO dycProOrderCreateCmpOrderItemBO : matchedItems) {
                        dycProOrderCreateCmpOrderItemBO.setSalePriceList(stepPrices);
                        dycProOrderCreateCmpOrderItemBO.setUsageLevel(row.getUsageLevel());
                        dycProOrderCreateCmpOrderItemBO.setLifecycle(row.getLifecycle());
                        dycProOrderCreateCmpOrderItemBO.setEncapsulation(row.getEncapsulation());
                        dycProOrderCreateCmpOrderItemBO.setModelNo(row.getModelNo());
                        dycProOrderCreateCmpOrderItemBO.setBrandName(row.getBrandName());
                        dycProOrderCreateCmpOrderItemBO.setBatchNo(row.getBatchNo());
                        dycProOrderCreateCmpOrderItemBO.setDomesticLeadTime(row.getDomesticLeadTime());
                        dycProOrderCreateCmpOrderItemBO.setDomesticLeadType(row.getDomesticLeadType());
                        dycProOrderCreateCmpOrderItemBO.setPackageName(row.getPackageName());
                        dycProOrderCreateCmpOrderItemBO.setProductDescriptionText(row.getProductDescriptionText());
                        }
                    }
                }
            }
        }

        return dycProQueryCmpOrderRspBO;
    }
}
