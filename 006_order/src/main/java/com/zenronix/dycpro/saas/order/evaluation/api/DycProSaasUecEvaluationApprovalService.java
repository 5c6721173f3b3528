/*
 * Declares the remote contract for submitting one or more evaluations for approval. Callers post
 * the evaluation request as the body, pass the evaluation ids as a list parameter, and get back
 * whether an approval flow was started.
 */
package com.zenronix.dycpro.saas.order.evaluation.api;

import com.zenronix.dycpro.saas.order.evaluation.bo.DycProSaasUecEvaluationApprovalRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderSaleOrderEvaluateReqBO;

import java.util.List;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The path equals the implementing controller's request mapping, so calls through this client land
 * on its submitEvaluationApproval.
 */
@FeignClient(name = "saas-pro",path = "SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.evaluation.api.DycProSaasUecEvaluationApprovalService")
@TempServiceInfo(version = "4.0.0",group = "SAAS_PRO_GROUP", invokeTypes = ServiceInvokeType.SpringCloud)
public interface DycProSaasUecEvaluationApprovalService {
    
    /**
     * UEC评价提交审批（单条/批量）
     * 
     * @param reqBO 评价审批请求BO
     * @param evaIds 评价ID列表
     * @return 评价审批响应BO
     */
    @PostMapping("submitEvaluationApproval")
    DycProSaasUecEvaluationApprovalRspBO submitEvaluationApproval(@RequestBody DycProSaasOrderSaleOrderEvaluateReqBO reqBO,@RequestParam("evaIds") List<Long> evaIds);
    
}
