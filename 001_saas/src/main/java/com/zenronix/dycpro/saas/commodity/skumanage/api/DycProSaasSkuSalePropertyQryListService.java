/*
 * Declares a Spring Cloud OpenFeign client that fetches a list of SKU sale properties from the
 * saas-pro service. The filter goes out as a DycProSaasSkuSalePropertyQryListReqBO JSON body. The
 * list comes back decoded into DycProSaasSkuSalePropertyQryListRspBO.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.api;

import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyQryListReqBO;
import com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyQryListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * For example, a call posts to saas-pro at
 * SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService/qryListSkuSaleProperty.
 */
@TempServiceInfo(group = "SAAS_PRO_GROUP", version = "4.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "saas-pro", path = "SAAS_PRO_GROUP/4.0.0/" + "com.zenronix.dycpro.saas.commodity.skumanage.api.DycProSaasSkuSalePropertyQryListService")
public interface DycProSaasSkuSalePropertyQryListService {

    /**
     * 查询商品销售参数信息列表API
     *
     * @param reqBO
     * @return com.zenronix.dycpro.saas.commodity.skumanage.bo.DycProSaasSkuSalePropertyQryListRspBO
     */
    @PostMapping("qryListSkuSaleProperty")
    DycProSaasSkuSalePropertyQryListRspBO qryListSkuSaleProperty(@RequestBody DycProSaasSkuSalePropertyQryListReqBO reqBO);

}
