/*
 * Handles a BOM order result in three remote steps. It asks the order center for the result, then
 * looks up the returned external SKU IDs in the goods center. It keeps only SKUs that have both an
 * external and an internal ID, and writes them back to the BOM order through modifySkuInfo. A
 * non-"0000" code from either lookup is returned unchanged with its message and stops the flow.
 * The same request object serves the first query and, once filled with the BOM order ID and SKU
 * list, the write-back.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProOrderQueryBomOrderResultBusiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderSkuInfoBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomResultService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrdeQryBomResultRspBO;

import java.util.ArrayList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomResultService")
public class DycProSaasOrderQryBomResultServiceImpl implements DycProSaasOrderQryBomResultService {

    @Autowired
    private DycProOrderQueryBomOrderResultBusiService dycProOrderQueryBomOrderResultBusiService;

    @Autowired
    private DycProOrderQrySkuInfoService dycProOrderQrySkuInfoService;

    @Override
    @PostMapping("qryBomResult")
    public DycProSaasOrdeQryBomResultRspBO qryBomResult(@RequestBody DycProOrderQueryBomOrderResultBusiReqBO reqBO) {
        DycProOrderQueryBomOrderResultBusiRspBO busiRspBO = dycProOrderQueryBomOrderResultBusiService.queryBomOrderResultBusi(reqBO);
        // A failed result query stops here, so the SKU lookup is never made.
        if (!"0000".equals(busiRspBO.getRespCode())) {
            log.error("调用订单中心查询bom配单结果失败：" + busiRspBO.getRespDesc());
            return new DycProSaasOrdeQryBomResultRspBO(busiRspBO.getRespCode(), busiRspBO.getRespDesc());
        }
        DycProOrderQrySkuInfoReqBO qrySkuReqBO = new DycProOrderQrySkuInfoReqBO();
        qrySkuReqBO.setExtSkuIds(busiRspBO.getExtSkuIds());
        DycProOrderQrySkuInfoListRspBO skuInfoRspBO = dycProOrderQrySkuInfoService.qrySkuDetail(qrySkuReqBO);
        if (!"0000".equals(skuInfoRspBO.getRespCode())) {
            log.error("调用商品中心查询商品信息失败：" + skuInfoRspBO.getRespDesc());
            return new DycProSaasOrdeQryBomResultRspBO(skuInfoRspBO.getRespCode(), skuInfoRspBO.getRespDesc());
        }
        // The two early exits below share this success response. If there are no goods rows, or no
        // row with usable IDs, the method returns "0000" without calling modifySkuInfo.
        DycProSaasOrdeQryBomResultRspBO rspBO = new DycProSaasOrdeQryBomResultRspBO("0000", "成功");
        if (CollectionUtils.isEmpty(skuInfoRspBO.getRows())) {
            log.error("未查询到商品信息");
            return rspBO;
        }
        List<DycProOrderSkuInfoBO> skuInfoBos = new ArrayList<>();
        for (DycProOrderQrySkuInfoRspBO skuInfo : skuInfoRspBO.getRows()) {
            // A row missing either ID is skipped without a log entry. skuId is turned into a
            // string because the write-back BO takes it in that form.
            if (null == skuInfo.getExtSkuId() || null == skuInfo.getSkuId()) {
                continue;
            }
            DycProOrderSkuInfoBO skuInfoBO = new DycProOrderSkuInfoBO();
            skuInfoBO.setExtSkuId(skuInfo.getExtSkuId());
            skuInfoBO.setSkuId(skuInfo.getSkuId().toString());
            skuInfoBO.setSkuName(skuInfo.getSkuName());
            skuInfoBO.setSupplierId(skuInfo.getSupplierId());
            skuInfoBO.setSupplierName(skuInfo.getSupplierName());
            skuInfoBos.add(skuInfoBO);
        }
        if (CollectionUtils.isEmpty(skuInfoBos)) {
            log.error("未查询到商品编码");
            return rspBO;
        }
        // The caller's reqBO is changed here, so the BOM order ID and SKU list stay set on the
        // object that was passed in.
        reqBO.setBomOrderId(busiRspBO.getBomOrderId());
        reqBO.setSkus(skuInfoBos);
        DycProOrderQueryBomOrderResultBusiRspBO modifyBomRsp = dycProOrderQueryBomOrderResultBusiService.modifySkuInfo(reqBO);
        // The final code and message come only from modifySkuInfo.
        return new DycProSaasOrdeQryBomResultRspBO(modifyBomRsp.getRespCode(), modifyBomRsp.getRespDesc());
    }
}
