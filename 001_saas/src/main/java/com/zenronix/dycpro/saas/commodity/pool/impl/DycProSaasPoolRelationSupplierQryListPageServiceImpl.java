/*
 * Pages the suppliers of one commodity pool, either those already linked to it or those still
 * available to link. It first loads the pool's linked supplier rows and turns their ids into a
 * filter on the organization query: an include list for linked queries, an exclude list plus
 * active status for to-be-linked queries. Fixed filters then limit results to supplier-tagged
 * companies, matched by name and ordered newest first, and the organization service returns the
 * page. For linked queries, each result row also gets its SKU count from the first query. With a
 * qryFlag other than 1 or 2, no id or status filter is set.
 */
package com.zenronix.dycpro.saas.commodity.pool.impl;

import com.zenronix.dyc.pro.dmc.service.pool.api.DycProCommodityPoolRelationSupplierListQryService;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryRspBO;
import com.zenronix.dyc.umc.constants.UmcCommConstant;
import com.zenronix.dyc.umc.service.enterprise.UmcQryOrgInfoListPageService;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcOrgInfoBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListPageReqBo;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQryOrgInfoListPageRspBo;
import com.zenronix.dycpro.saas.commodity.pool.api.DycProSaasPoolRelationSupplierQryListPageService;
import com.zenronix.dycpro.saas.commodity.pool.bo.DycProSaasPoolRelationSupplierBO;
import com.zenronix.dycpro.saas.commodity.pool.bo.DycProSaasPoolRelationSupplierQryListPageReqBO;
import com.zenronix.dycpro.saas.commodity.pool.bo.DycProSaasPoolRelationSupplierQryListPageRspBO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询商品池关联供应商列表
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.pool.api.DycProSaasPoolRelationSupplierQryListPageService")
public class DycProSaasPoolRelationSupplierQryListPageServiceImpl implements DycProSaasPoolRelationSupplierQryListPageService {
    @Autowired
    private UmcQryOrgInfoListPageService umcQryOrgInfoListPageService;
    @Autowired
    private DycProCommodityPoolRelationSupplierListQryService dycProCommodityPoolRelationSupplierListQryService;

    /**
     * Sent as the only organization tag id, so only organizations carrying this tag are returned.
     */
    private static final String SUPPLIER = "2";
    /**
     * Matches the qryFlag values in the request; they are compared with equals, so a null qryFlag
     * matches neither.
     */
    private static final Integer TO_LINKED = 1;
    private static final Integer LINKED = 2;

    @PostMapping("qryListPageRelationSupplier")
    @Override
    public DycProSaasPoolRelationSupplierQryListPageRspBO qryListPageRelationSupplier(@RequestBody DycProSaasPoolRelationSupplierQryListPageReqBO reqBO) {
        DycProSaasPoolRelationSupplierQryListPageRspBO rspBO = new DycProSaasPoolRelationSupplierQryListPageRspBO();
        // Built up step by step below; which filters it receives depends on qryFlag and on whether
        // the pool has linked suppliers.
        UmcQryOrgInfoListPageReqBo umcQryOrgInfoListPageReqBo = new UmcQryOrgInfoListPageReqBo();
        // 查询该商品池下已关联的供应商id
        DycProCommodityPoolRelationSupplierListQryReqBO dycProCommodityPoolRelationInfoListQryReqBO = new DycProCommodityPoolRelationSupplierListQryReqBO();
        dycProCommodityPoolRelationInfoListQryReqBO.setPoolId(reqBO.getPoolId());
        // The rows of this response feed both the id filter here and the SKU counts later, so only
        // one call to the relation service is needed.
        DycProCommodityPoolRelationSupplierListQryRspBO dycProCommodityPoolRelationInfoListQryRspBO = dycProCommodityPoolRelationSupplierListQryService.qryCommodityPoolRelationSupplierList(dycProCommodityPoolRelationInfoListQryReqBO);
        // With nothing linked, a linked query returns an empty first page at once; a to-be-linked
        // query falls through with no exclusion list, so every active supplier qualifies.
        if (CollectionUtils.isEmpty(dycProCommodityPoolRelationInfoListQryRspBO.getRows())) {
            if (LINKED.equals(reqBO.getQryFlag())) {
                rspBO.setPageNo(1);
                rspBO.setTotal(0);
                rspBO.setRecordsTotal(0);
                return rspBO;
            }
            if (TO_LINKED.equals(reqBO.getQryFlag())) {
                umcQryOrgInfoListPageReqBo.setOrgStatus("1");
            }
        } else {
            // Ids are passed on unchanged, so duplicates in the relation rows reach the
            // organization filter as they are.
            List<Long> supplierIds = dycProCommodityPoolRelationInfoListQryRspBO.getRows().stream().map(DycProCommodityPoolRelationSupplierBO::getSupplierId).collect(Collectors.toList());
            // The active-status filter "1" is applied to to-be-linked queries, here together with
            // the linked ids to exclude.
            if (TO_LINKED.equals(reqBO.getQryFlag())) {
                umcQryOrgInfoListPageReqBo.setNotInOrgIds(supplierIds);
                umcQryOrgInfoListPageReqBo.setOrgStatus("1");
            }
            if (LINKED.equals(reqBO.getQryFlag())) {
                umcQryOrgInfoListPageReqBo.setOrgIds(supplierIds);
            }
        }
        // The supplier name filter and the fixed filters below apply to every qryFlag branch,
        // including the case where no id filter was set.
        umcQryOrgInfoListPageReqBo.setOrgName(reqBO.getSupplierName());
        List<String> tagList = new ArrayList<>();
        tagList.add(SUPPLIER);
        umcQryOrgInfoListPageReqBo.setOrgTagIdList(tagList);
        umcQryOrgInfoListPageReqBo.setOrgType(UmcCommConstant.EnterpriseOrgType.TYPE_COMPANY);
        umcQryOrgInfoListPageReqBo.setOrderBy("create_time desc");
        // Paging comes straight from the request; the total in the response counts organizations
        // left after all filters.
        umcQryOrgInfoListPageReqBo.setPageNo(reqBO.getPageNo());
        umcQryOrgInfoListPageReqBo.setPageSize(reqBO.getPageSize());
        UmcQryOrgInfoListPageRspBo umcQryOrgInfoListPageRspBo = umcQryOrgInfoListPageService.qryOrgInfoListPage(umcQryOrgInfoListPageReqBo);
        // An empty organization page leaves rows unset but still copies the paging values below.
        if (!CollectionUtils.isEmpty(umcQryOrgInfoListPageRspBo.getRows())) {
            List<DycProSaasPoolRelationSupplierBO> rows = new ArrayList<>();
            // Null counts are filtered out because Collectors.toMap rejects null values, and the
            // merge keeps the first count for a repeated supplier id, e.g. rows
            // (5,3),(5,7),(8,null) give {5=3}.
            Map<Long, Long> skuNumMap = dycProCommodityPoolRelationInfoListQryRspBO.getRows().stream().filter(o -> null != o.getRelSkuNum()).collect(Collectors.toMap(DycProCommodityPoolRelationSupplierBO::getSupplierId, DycProCommodityPoolRelationSupplierBO::getRelSkuNum, (o1, o2) -> o1));
            for (UmcOrgInfoBo row : umcQryOrgInfoListPageRspBo.getRows()) {
                DycProSaasPoolRelationSupplierBO dycProSaasPoolRelationSupplierBO = new DycProSaasPoolRelationSupplierBO();
                dycProSaasPoolRelationSupplierBO.setSupplierName(row.getOrgName());
                dycProSaasPoolRelationSupplierBO.setSupplierId(row.getOrgId());
                // Only linked queries carry a count; a supplier with no entry in the map gets a
                // null count.
                if (LINKED.equals(reqBO.getQryFlag())) {
                    dycProSaasPoolRelationSupplierBO.setRelSkuNum(skuNumMap.get(dycProSaasPoolRelationSupplierBO.getSupplierId()));
                }
                rows.add(dycProSaasPoolRelationSupplierBO);
            }
            rspBO.setRows(rows);
        }
        // Page number and totals come from the organization response rather than the request, so
        // they reflect the filtered result.
        rspBO.setPageNo(umcQryOrgInfoListPageRspBo.getPageNo());
        rspBO.setTotal(umcQryOrgInfoListPageRspBo.getTotal());
        rspBO.setRecordsTotal(umcQryOrgInfoListPageRspBo.getRecordsTotal());
        return rspBO;
    }
}
