package com.zenronix.dycpro.saas.order.saleOrder.api;

import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 功能描述：查询订单列表,按商品维度-对外
 *
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderQrySaleOrderListPageOfItemDimensionService")
public interface DycProSaasOrderQrySaleOrderListPageOfItemDimensionService {

    /**
     * 订单列表,按商品维度-对外
     */
    @PostMapping(value = "qrySaleOrderListPageOfItemDimension")
    DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimension(@RequestBody DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO dycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO);

    /**
     * 订单列表,按商品维度-对外
     */
    @PostMapping(value = "qrySaleOrderListPageOfItemDimensionWithSkuInfo")
    DycProOrderQrySaleOrderListPageOfItemDimensionApiRspBO qrySaleOrderListPageOfItemDimensionWithSkuInfo(@RequestBody DycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO dycProOrderQrySaleOrderListPageOfItemDimensionApiReqBO);

}
