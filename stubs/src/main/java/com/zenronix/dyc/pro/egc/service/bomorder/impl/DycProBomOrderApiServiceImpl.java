// Stand-in for the order service's BOM-order API (outside code, not available here): answers from DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.*;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderResultDetailErrorDescUpdateReqBO;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProBomOrderApiServiceImpl implements DycProBomOrderApiService {

    @Autowired
    private DycProBomOrderStore store;

    private DycProBomOrderStore.BomOrder bomOf(String bomOrderId, String bomOrderNo) {
        if (StringUtils.isNumeric(bomOrderId)) {
            return store.getBomOrder(Long.valueOf(bomOrderId));
        }
        return StringUtils.isBlank(bomOrderNo) ? null : store.getBomOrderByNo(bomOrderNo);
    }

    /** 选中供应商（supplierNo 为空时全部）的明细行，答副本 */
    private List<DycProBomOrderDetailBO> detailsOf(DycProBomOrderStore.BomOrder bom, String supplierNo) {
        return bom.getDetails().stream().filter(d -> StringUtils.isBlank(supplierNo) || supplierNo.equals(d.getSupplierId()))
                .map(DycProBomOrderStore::copy).collect(Collectors.toList());
    }

    private static <T extends com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO> T fail(T rsp, String desc) {
        rsp.setRespCode("8888");
        rsp.setRespDesc(desc);
        return rsp;
    }

    @Override
    public DycProBomOrderGoodsRspBO qryBomOrderGoodsBase(DycProBomOrderDetailPageReqBO reqBO) {
        return qryBomOrderGoods(reqBO);
    }

    @Override
    public void updateBomOrderResultDetailErrorDesc(DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO) {
        store.record("updateBomOrderResultDetailErrorDesc", reqBO);
    }

    @Override
    public DycProBomOrderLadderPriceQryRspBO qryBomOrderLadderPriceByDetailIds(DycProBomOrderLadderPriceQryReqBO reqBO) {
        DycProBomOrderLadderPriceQryRspBO rspBO = new DycProBomOrderLadderPriceQryRspBO();
        Map<String, List<DycProBomOrderLadderPriceBO>> map = new LinkedHashMap<>();
        for (Long id : reqBO.getBomResultDetailIds() == null ? Collections.<Long>emptyList() : reqBO.getBomResultDetailIds()) {
            DycProBomOrderDetailBO detail = store.getDetail(id);
            if (detail != null && detail.getLadderPriceList() != null) {
                map.put(String.valueOf(id), DycProBomOrderStore.copy(new ArrayList<>(detail.getLadderPriceList())));
            }
        }
        rspBO.setLadderPriceMap(map);
        return rspBO;
    }

    @Override
    public DycProBomOrderDetailPageRspBO listBomOrderDetailPage(DycProBomOrderDetailPageReqBO reqBO) {
        DycProBomOrderDetailPageRspBO rspBO = new DycProBomOrderDetailPageRspBO();
        DycProBomOrderStore.BomOrder bom = bomOf(reqBO.getBomOrderId(), reqBO.getBomOrderNo());
        if (bom == null) {
            return fail(rspBO, "BOM单不存在：" + StringUtils.defaultIfBlank(reqBO.getBomOrderId(), reqBO.getBomOrderNo()));
        }
        rspBO.setShowFlag(bom.getShowFlag());
        rspBO.setRows(detailsOf(bom, reqBO.getSupplierNo()));
        return rspBO;
    }

    @Override
    public DycProBomOrderDetailConfirmResultUpdateRspBO batchUpdateBomOrderConfirmResult(DycProBomOrderDetailConfirmResultUpdateReqBO reqBO) {
        DycProBomOrderDetailConfirmResultUpdateRspBO rspBO = new DycProBomOrderDetailConfirmResultUpdateRspBO();
        List<DycProBomOrderDetailConfirmResultUpdateBO> list = reqBO.getConfirmResultList() == null ? new ArrayList<>() : reqBO.getConfirmResultList();
        BigDecimal total = BigDecimal.ZERO;
        for (DycProBomOrderDetailConfirmResultUpdateBO bo : list) {
            DycProBomOrderDetailBO detail = StringUtils.isNumeric(bo.getBomResultDetailId()) ? store.getDetail(Long.valueOf(bo.getBomResultDetailId())) : null;
            if (detail == null) {
                return fail(rspBO, "BOM单明细不存在：" + bo.getBomResultDetailId());
            }
            detail.setMatchStatus(bo.getConfirmResultCode());
            if (bo.getOrderQuantity() != null) {
                detail.setOrderQuantity(bo.getOrderQuantity());
            }
            if (bo.getPurchaseFee() != null) {
                detail.setPurchaseFee(bo.getPurchaseFee().toPlainString());
                total = total.add(bo.getPurchaseFee());
            }
        }
        store.record("batchUpdateBomOrderConfirmResult", reqBO);
        rspBO.setTotal(String.valueOf(list.size()));
        rspBO.setTotalPrice(total.toPlainString());
        return rspBO;
    }

    @Override
    public DycProBomOrderDispatchSchemeRspBO listBomOrderDispatchScheme(String bomId) {
        DycProBomOrderDispatchSchemeRspBO rspBO = new DycProBomOrderDispatchSchemeRspBO();
        DycProBomOrderStore.BomOrder bom = bomOf(bomId, bomId);
        if (bom == null) {
            return fail(rspBO, "BOM单不存在：" + bomId);
        }
        rspBO.setBomOrderNo(bom.getBomOrderNo());
        rspBO.setPurOrgId(bom.getPurOrgId());
        rspBO.setApplyUserName(bom.getPurUserName());
        rspBO.setSupplierName(bom.getSupplierName());
        DycProBomOrderDispatchSchemeBO scheme = new DycProBomOrderDispatchSchemeBO();
        scheme.setSupplierName(bom.getSupplierName());
        scheme.setBomTotalQuote(bom.getDetails().stream().map(d -> StringUtils.isBlank(d.getPurchaseFee()) ? BigDecimal.ZERO : new BigDecimal(d.getPurchaseFee()))
                .reduce(BigDecimal.ZERO, BigDecimal::add));
        rspBO.setDispatchSchemeList(Collections.singletonList(scheme));
        return rspBO;
    }

    @Override
    public DycProBomOrderVerifyErrDetailRspBO queryBomOrderVerifyErrDetail(DycProBomOrderVerifyErrDetailReqBO reqBO) {
        store.record("queryBomOrderVerifyErrDetail", reqBO);
        return new DycProBomOrderVerifyErrDetailRspBO();
    }

    @Override
    public DycProBomOrderSelectedSupplierQueryRspBO selectedBomOrderSupplier(DycProBomOrderSelectedSupplierQueryReqBO reqBO) {
        DycProBomOrderSelectedSupplierQueryRspBO rspBO = new DycProBomOrderSelectedSupplierQueryRspBO();
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(reqBO.getBomOrderId());
        if (bom == null || StringUtils.isBlank(reqBO.getSupplierCode())
                || bom.getDetails().stream().noneMatch(d -> reqBO.getSupplierCode().equals(d.getSupplierId()))) {
            rspBO.setCode("1");
            rspBO.setMessage(bom == null ? "BOM单不存在" : "供应商未回单：" + reqBO.getSupplierCode());
            return rspBO;
        }
        bom.getDetails().removeIf(d -> !reqBO.getSupplierCode().equals(d.getSupplierId()));
        store.record("selectedBomOrderSupplier", reqBO);
        rspBO.setCode("0");
        rspBO.setMessage("成功");
        return rspBO;
    }

    @Override
    public DycProBomOrderGoodsRspBO qryBomOrderGoods(DycProBomOrderDetailPageReqBO reqBO) {
        DycProBomOrderGoodsRspBO rspBO = new DycProBomOrderGoodsRspBO();
        DycProBomOrderStore.BomOrder bom = bomOf(reqBO.getBomOrderId(), reqBO.getBomOrderNo());
        if (bom == null) {
            return rspBO;
        }
        rspBO.setBomOrderId(bom.getBomOrderId());
        rspBO.setBomOrderNo(bom.getBomOrderNo());
        Map<String, DycProBomGoodsItemBO> goods = new LinkedHashMap<>();
        for (DycProBomOrderDetailBO d : detailsOf(bom, reqBO.getSupplierNo())) {
            DycProBomGoodsItemBO item = goods.computeIfAbsent(d.getSupplierId() + "_" + d.getExtSkuId(), k -> {
                DycProBomGoodsItemBO g = new DycProBomGoodsItemBO();
                g.setSku(d.getExtSkuId());
                g.setSkuId(d.getSkuId());
                g.setSupplierId(d.getSupplierId());
                g.setPurchaseCount("0");
                g.setBomResultDetailIds(new ArrayList<>());
                g.setLadderPrices(d.getLadderPriceList());
                return g;
            });
            int count = Integer.parseInt(item.getPurchaseCount()) + (d.getOrderQuantity() == null ? 0 : d.getOrderQuantity());
            item.setPurchaseCount(String.valueOf(count));
            item.getBomResultDetailIds().add(d.getBomResultDetailId());
        }
        rspBO.setGoodsList(new ArrayList<>(goods.values()));
        return rspBO;
    }

    @Override
    public DycProBomOrderResultRspBO qryBomOrderResults(DycProBomOrderDetailPageReqBO reqBO) {
        DycProBomOrderResultRspBO rspBO = new DycProBomOrderResultRspBO();
        DycProBomOrderStore.BomOrder bom = bomOf(reqBO.getBomOrderId(), reqBO.getBomOrderNo());
        if (bom == null) {
            return rspBO;
        }
        store.record("qryBomOrderResults", reqBO);
        Map<String, List<DycProBomOrderDetailBO>> bySupplier = detailsOf(bom, reqBO.getSupplierNo()).stream()
                .collect(Collectors.groupingBy(DycProBomOrderDetailBO::getSupplierId, LinkedHashMap::new, Collectors.toList()));
        List<DycProBomOrderResultDetailRspBO> result = new ArrayList<>();
        bySupplier.forEach((supId, rows) -> {
            DycProBomOrderResultDetailRspBO r = new DycProBomOrderResultDetailRspBO();
            r.setSupId(supId);
            r.setSupName(bom.getSupplierName());
            r.setRecordsTotal(rows.size());
            int pageSize = reqBO.getPageSize() == null ? rows.size() : reqBO.getPageSize();
            int from = reqBO.getPageNo() == null || pageSize < 0 ? 0 : Math.min(rows.size(), (reqBO.getPageNo() - 1) * pageSize);
            r.setDetailList(pageSize < 0 ? rows : rows.subList(from, Math.min(rows.size(), from + pageSize)));
            result.add(r);
        });
        rspBO.setDetailList(result);
        return rspBO;
    }

    /** 导出的商品编码栏：多行文本，平台商品编码（已匹配时）与供应商商品编码各一行 */
    private static String exportProductCode(DycProBomOrderDetailBO d) {
        List<String> lines = new ArrayList<>();
        if (StringUtils.isNotBlank(d.getSkuCode())) {
            lines.add("商品编码：" + d.getSkuCode());
        }
        if (StringUtils.isNotBlank(d.getExtSkuId())) {
            lines.add("供应商商品编码：" + d.getExtSkuId());
        }
        return lines.isEmpty() ? null : String.join("\n", lines);
    }

    @Override
    public DycProBomOrderDetailExportPageRspBO exportBomOrderDetailList(DycProBomOrderDetailPageReqBO reqBO) {
        DycProBomOrderDetailExportPageRspBO rspBO = new DycProBomOrderDetailExportPageRspBO();
        DycProBomOrderStore.BomOrder bom = bomOf(reqBO.getBomOrderId(), reqBO.getBomOrderNo());
        if (bom == null) {
            return fail(rspBO, "BOM单不存在：" + StringUtils.defaultIfBlank(reqBO.getBomOrderId(), reqBO.getBomOrderNo()));
        }
        rspBO.setRows(detailsOf(bom, reqBO.getSupplierNo()).stream().map(d -> {
            DycProBomOrderDetailExportBO e = new DycProBomOrderDetailExportBO();
            e.setProductCode(exportProductCode(d));
            return e;
        }).collect(Collectors.toList()));
        return rspBO;
    }
}
