// Stand-in for the order service's BOM result API (outside code, not available here): reads and fills the BOM order's lines in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProOrderQueryBomOrderResultBusiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderSkuInfoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProOrderQueryBomOrderResultBusiServiceImpl implements DycProOrderQueryBomOrderResultBusiService {

    @Autowired
    private DycProBomOrderStore store;

    private DycProBomOrderStore.BomOrder bom(DycProOrderQueryBomOrderResultBusiReqBO reqBO) {
        return reqBO.getBomOrderId() != null ? store.getBomOrder(reqBO.getBomOrderId()) : store.getBomOrderByNo(reqBO.getBomOrderNo());
    }

    private static DycProOrderQueryBomOrderResultBusiRspBO fail(String desc) {
        DycProOrderQueryBomOrderResultBusiRspBO rspBO = new DycProOrderQueryBomOrderResultBusiRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }

    /** 供应商（supId 为空时全部）回单的外部商品编码；该供应商没有回单行时答失败 */
    @Override
    public DycProOrderQueryBomOrderResultBusiRspBO queryBomOrderResultBusi(DycProOrderQueryBomOrderResultBusiReqBO reqBO) {
        DycProBomOrderStore.BomOrder bom = bom(reqBO);
        if (bom == null) {
            return fail("BOM单不存在：" + reqBO.getBomOrderNo());
        }
        List<String> extSkuIds = bom.getDetails().stream().filter(d -> ofSupplier(reqBO, d))
                .map(DycProBomOrderDetailBO::getExtSkuId).distinct().collect(Collectors.toList());
        if (extSkuIds.isEmpty()) {
            return fail("供应商未回单：" + reqBO.getSupId());
        }
        DycProOrderQueryBomOrderResultBusiRspBO rspBO = new DycProOrderQueryBomOrderResultBusiRspBO();
        rspBO.setBomOrderId(bom.getBomOrderId());
        rspBO.setExtSkuIds(extSkuIds);
        return rspBO;
    }

    private static boolean ofSupplier(DycProOrderQueryBomOrderResultBusiReqBO reqBO, DycProBomOrderDetailBO d) {
        return reqBO.getSupId() == null || reqBO.getSupId().equals(d.getSupplierId());
    }

    /** 回填平台商品：按外部商品编码匹配该供应商的明细行 */
    @Override
    public DycProOrderQueryBomOrderResultBusiRspBO modifySkuInfo(DycProOrderQueryBomOrderResultBusiReqBO reqBO) {
        DycProBomOrderStore.BomOrder bom = bom(reqBO);
        if (bom == null) {
            return fail("BOM单不存在：" + reqBO.getBomOrderId());
        }
        store.record("modifySkuInfo", reqBO);
        for (DycProOrderSkuInfoBO sku : reqBO.getSkus()) {
            bom.getDetails().stream().filter(d -> ofSupplier(reqBO, d) && Objects.equals(sku.getExtSkuId(), d.getExtSkuId())).forEach(d -> {
                d.setSkuId(sku.getSkuId());
                d.setSkuName(sku.getSkuName());
            });
        }
        DycProOrderQueryBomOrderResultBusiRspBO rspBO = new DycProOrderQueryBomOrderResultBusiRspBO();
        rspBO.setBomOrderId(bom.getBomOrderId());
        return rspBO;
    }
}
