package com.zenronix.dycpro.saas.order.account.api;

import com.zenronix.dycpro.saas.order.account.bo.DycProSaasAccountQryMainAccountByLoginUserReqBO;
import com.zenronix.dycpro.saas.order.account.bo.DycProSaasAccountQryMainAccountByLoginUserRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 根据登录用户查询主账户信息服务
 */
@TempServiceInfo(
    version =  "4.0.0",
    group =  "SAAS_PRO_GROUP",
    invokeTypes=ServiceInvokeType.SpringCloud
)
@FeignClient(
    name = "saas-pro",
    path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.account.api.DycProSaasAccountQryMainAccountByLoginUserService"
)
public interface DycProSaasAccountQryMainAccountByLoginUserService {

    /**
     * 根据登录用户查询主账户信息
     * <p>
     * 功能描述：当前用户登录，查询主账户信息
     * <p>
     * 说明：只有采购管理员才有权限
     *
     * @param reqBO 请求参数
     * @return 主账户信息
     */
    @PostMapping("qryMainAccountByLoginUser")
    DycProSaasAccountQryMainAccountByLoginUserRspBO qryMainAccountByLoginUser(@RequestBody DycProSaasAccountQryMainAccountByLoginUserReqBO reqBO);
}
