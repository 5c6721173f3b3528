/*
 * Exposes two POST endpoints that fetch one page of sale-order item rows from the downstream
 * item-dimension query and enrich each row before returning the same response object. The first
 * endpoint gathers the page's distinct non-blank account numbers and resolves their sub-account
 * names in one batch call. It then overwrites each row's account name wherever a name was found.
 * If that lookup fails, the failure is logged and the rows keep their original names. The second
 * endpoint makes one SKU detail query per row and copies the first picture URL of the first
 * returned SKU into the row's main-picture field. Both endpoints return the downstream response as
 * is when it is null or has no rows.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySpuComponentPicBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderListPageOfItemDimensionApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderOfItemDimensionApiBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.api.FscQrySubAccountByOrgService;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountBO;
import com.zenronix.dyc.pro.fsc.service.subaccount.bo.FscQrySubAccountListRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderQrySaleOrderListPageOfItemDimensionService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单下单-商品维度订单列表分页查询（SaaS）
 * 包装调用 DYC 层接口
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderQrySaleOrderListPageOfItemDimensionService")
public class DycProSaasOrderQrySaleOrderListPageOfItemDimensionServiceImpl implements DycProSaasOrderQrySaleOrderListPageOfItemDimensionService {

    /**
     * Used only to record a failed sub-account lookup, so that the failure does not fail the page
     * request.
     */
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderQrySaleOrderListPageOfItemDimensionServiceImpl.class);

    /**
     * Supplies the paged rows for both endpoints; the other two services only enrich rows that
     * this one returns.
     */
    @Autowired
    private DycProOrderQrySaleOrderListPageOfItemDimensionApiService dycProOrderQrySaleOrderListPageOfItemDimensionApiService;
    @Autowired
    private FscQrySubAccountByOrgService fscQrySubAccountByOrgService;
    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    /**
     * Rows are changed in place, so the object returned is the one the downstream query returned,
     * with accountName possibly replaced.
     */
    @Override
    @PostMapping("qrySaleOrderListPageOfItemDimension")
    public DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimension(@RequestBody DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO reqBO) {
        // 调用 DYC 层接口
        DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO rspBO = dycProOrderQrySaleOrderListPageOfItemDimensionApiService.qrySaleOrderListPageOfItemDimension(reqBO);
        
        // A null response is passed back unchanged, and an empty page skips the batch lookup
        // because there is nothing to resolve.
        if (rspBO == null || CollectionUtils.isEmpty(rspBO.getRows())) {
            return rspBO;
        }
        
        // 1. 批量查询子账户信息，构建 subAccountNo -> subAccountName 映射
        List<String> accountNoList = rspBO.getRows().stream()
                .map(DycProOrderSaleOrderOfItemDimensionApiBO::getAccountNo)
                .filter(StringUtils::isNotBlank)
                .distinct()
                .collect(Collectors.toList());
        
        // Starts empty, so when there are no account numbers or the lookup throws, the loop below
        // finds no names and leaves every row untouched.
        Map<String, String> accountNoToSubAccountNameMap = new HashMap<>();
        if (!accountNoList.isEmpty()) {
            // Any exception from the lookup is caught and logged, so a sub-account service failure
            // degrades to unchanged names instead of an error.
            try {
                FscQrySubAccountListRspBO subAccountListRsp = fscQrySubAccountByOrgService.getSubAccountInfoByNoList(accountNoList);
                if (subAccountListRsp != null && CollectionUtils.isNotEmpty(subAccountListRsp.getDataList())) {
                    // Entries missing either the number or the name are dropped, and duplicate
                    // numbers keep the first name. For example, entries A1→X and then A1→Y give
                    // A1→X; without the merge function, toMap would throw IllegalStateException.
                    accountNoToSubAccountNameMap = subAccountListRsp.getDataList().stream()
                            .filter(bo -> bo != null && StringUtils.isNotBlank(bo.getSubAccountNo()) 
                                    && StringUtils.isNotBlank(bo.getSubAccountName()))
                            .collect(Collectors.toMap(
                                    FscQrySubAccountBO::getSubAccountNo, 
                                    FscQrySubAccountBO::getSubAccountName, 
                                    (v1, v2) -> v1));
                }
            } catch (Exception e) {
                log.error("批量查询子账户信息失败，错误: {}", e.getMessage(), e);
            }
        }
        
        // 2. 根据 accountNo 获取 subAccountName 并设置到 accountName
        List<DycProOrderSaleOrderOfItemDimensionApiBO> rows = rspBO.getRows();
        for (DycProOrderSaleOrderOfItemDimensionApiBO row : rows) {
            // Rows with a blank account number, or whose number has no mapped name, keep the
            // accountName that the downstream query set.
            if (StringUtils.isNotBlank(row.getAccountNo())) {
                String subAccountName = accountNoToSubAccountNameMap.get(row.getAccountNo());
                if (StringUtils.isNotBlank(subAccountName)) {
                    row.setAccountName(subAccountName);
                }
            }
        }
        
        return rspBO;
    }

    /**
     * Issues one SKU query per row, so a page of 20 rows makes 20 calls, one after another.
     */
    @Override
    @PostMapping("qrySaleOrderListPageOfItemDimensionWithSkuInfo")
    public DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimensionWithSkuInfo(@RequestBody DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO reqBO) {
        // 调用 DYC 层接口
        DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO rspBO = dycProOrderQrySaleOrderListPageOfItemDimensionApiService.qrySaleOrderListPageOfItemDimension(reqBO);
        if (rspBO == null || CollectionUtils.isEmpty(rspBO.getRows())) {
            return rspBO;
        }

        for (DycProOrderSaleOrderOfItemDimensionApiBO row : rspBO.getRows()) {
            DycProOrderQrySkuInfoReqBO skuReqBO = new DycProOrderQrySkuInfoReqBO();
            // The SKU lookup is keyed only by the row's external SKU id.
            skuReqBO.setExtSkuId(row.getSkuExtSkuId());
            DycProOrderQrySkuInfoListRspBO skuRsp = dycProOrderQrySkuInfoService.qrySkuDetail(skuReqBO);
            // Only the first SKU result and its first picture are used. A row whose query returns
            // no SKUs, or a SKU with no pictures, keeps its existing main picture.
            if (!CollectionUtils.isEmpty(skuRsp.getRows()) && !CollectionUtils.isEmpty(((DycProOrderQrySkuInfoRspBO) skuRsp.getRows().get(0)).getSkuPicInfoList())){
                row.setSkuMainPic(((DycProOrderQrySpuComponentPicBO) ((DycProOrderQrySkuInfoRspBO) skuRsp.getRows().get(0)).getSkuPicInfoList().get(0)).getPicUrl());
            }
        }
        // Returns the same response object, with skuMainPic filled in where a picture was found.
        return rspBO;
    }
}
