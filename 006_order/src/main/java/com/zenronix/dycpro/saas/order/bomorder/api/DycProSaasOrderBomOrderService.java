/*
 * Groups the remote BOM order detail operations behind one Feign client on service saas-pro, each
 * a separate POST under a shared path with its request object sent as the body. Request and reply
 * types come partly from the egc bomorder packages and partly from this module's own bo package,
 * so a change to any of those classes affects both the calling and the serving side.
 */
package com.zenronix.dycpro.saas.order.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateRspBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryBomInfoReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path contains the group, version 4.0.0 and the full interface name, and the provider
 * controller must map exactly this prefix for calls to arrive.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0",invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomOrderService",
        name = "saas-pro")
public interface DycProSaasOrderBomOrderService {

    // Paged detail listing; because the only parameter is the request body, any paging values
    // travel inside that body rather than as query parameters.
    @PostMapping("listBomOrderDetailPage")
    DycProBomOrderDetailPageRspBO listBomOrderDetailPage(@RequestBody DycProBomOrderDetailPageReqBO reqBO);

    // Shares its request and response types with qryBomOrderPurchaseDetails, so only the path
    // tells the provider which of the two operations to run.
    @PostMapping("batchUpdateBomOrderConfirmResult")
    DycProBomOrderDetailConfirmResultUpdateRspBO batchUpdateBomOrderConfirmResult(@RequestBody DycProBomOrderDetailConfirmResultUpdateReqBO reqBO);


    // Accepts the same confirm-result update request type as the batch update, so callers fill
    // that BO for this lookup as well.
    @PostMapping("qryBomOrderPurchaseDetails")
    DycProBomOrderDetailConfirmResultUpdateRspBO qryBomOrderPurchaseDetails(@RequestBody DycProBomOrderDetailConfirmResultUpdateReqBO reqBO);

    /**
     * 查询BOM单详情
     */
    @PostMapping("queryBomDetails")
    DycProSaasOrderQueryRspBO queryBomDetails( @RequestBody DycProSaasOrderQueryBomInfoReqBO reqBO);
    /**
     * 校验异常详情查询
     */
    @PostMapping("queryBomOrderVerifyErrDetail")
    DycProBomOrderVerifyErrDetailRspBO queryBomOrderVerifyErrDetail(@RequestBody DycProBomOrderVerifyErrDetailReqBO reqBO);
    /**
     * 供应商选品并生单
     */
    @PostMapping("selectedBomOrderAndCreateOrder")
    DycProBomOrderSelectedSupplierQueryRspBO  selectedBomOrderAndCreateOrder(@RequestBody DycProBomOrderSelectedSupplierQueryReqBO reqBO);
}
