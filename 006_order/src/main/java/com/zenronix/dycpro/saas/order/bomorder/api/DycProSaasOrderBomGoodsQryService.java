package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailExportPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomGoodsQryReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderBomGoodsQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * BOM单货品查询
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomGoodsQryService",
        name = "saas-pro")
public interface DycProSaasOrderBomGoodsQryService {
    /**
     * BOM单成功商品查询
     * @param reqBO 入参
     * @return 出参
     */
    @PostMapping("qryBomOrderGoods")
    DycProSaasOrderBomGoodsQryRspBO qryBomOrderGoods(@RequestBody DycProSaasOrderBomGoodsQryReqBO reqBO);


    /**
     * 导出BOM单明细列表
     *
     * @return 返回参数
     */
    @PostMapping("exportBomOrderDetailList")
    DycProBomOrderDetailExportPageRspBO exportBomOrderDetailList(@RequestBody DycProBomOrderDetailPageReqBO reqBO);
}
