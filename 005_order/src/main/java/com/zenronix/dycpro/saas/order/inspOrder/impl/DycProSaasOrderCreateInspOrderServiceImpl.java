/*
 * Exposes a REST endpoint that creates an acceptance order. It validates the request, converts it
 * through JSON into the downstream request type, and hands it to the injected order service. When
 * the downstream reply sets needDealProcess, it then completes the workflow task named by the
 * request's taskId through the message-based workflow call. A workflow failure is raised as a
 * business exception, except for suppliers listed in SUPPLIER_JD_IDS, whose failures are ignored.
 * Each path that does not throw returns a new, empty response object.
 */
package com.zenronix.dycpro.saas.order.inspOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProOrderCreateInspOrderService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderCreateInspOrderRspBO;
import com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderCreateInspOrderService;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderCreateInspOrderReqBO;
import com.zenronix.dycpro.saas.order.inspOrder.bo.DycProSaasOrderCreateInspOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.inspOrder.api.DycProSaasOrderCreateInspOrderService")
public class DycProSaasOrderCreateInspOrderServiceImpl implements DycProSaasOrderCreateInspOrderService {
    @Autowired
    private DycProOrderCreateInspOrderService dycProOrderCreateInspOrderService;
    @Autowired
    private OsworkflowTaskCompleteAbilityService osworkflowTaskCompleteAbilityService;
    /**
     * Bound from the SUPPLIER_JD_IDS property. It is compared against String.valueOf of the
     * supplier id, so each entry must match that text exactly: "1001" matches a supplier id of
     * 1001.
     */
    @Value("${SUPPLIER_JD_IDS}")
    private List<String> supplierJdIds;//京东供应商id,流程流转失败时不中断

    @PostMapping("createAcceptOrder")
    @Override
    public DycProSaasOrderCreateInspOrderRspBO createAcceptOrder(@RequestBody DycProSaasOrderCreateInspOrderReqBO reqBO) {
        // Validation runs first, so a missing field fails before any downstream or workflow call
        // is made.
        verifyParam(reqBO);
        // Fields are copied by serialising to JSON and parsing into the downstream type, so
        // properties carry over only where their names match.
        DycProOrderCreateInspOrderReqBO dycProOrderCreateInspOrderReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO),DycProOrderCreateInspOrderReqBO.class);
        DycProOrderCreateInspOrderRspBO dycProOrderCreateInspOrderRspBO = dycProOrderCreateInspOrderService.createAcceptOrder(dycProOrderCreateInspOrderReqBO);
        // Any code other than "0000" aborts with the downstream description, and no workflow step
        // is attempted.
        if(!"0000".equals(dycProOrderCreateInspOrderRspBO.getRespCode())){
            throw new ZTBusinessException(dycProOrderCreateInspOrderRspBO.getRespDesc());
        }
        //判断是否需要继续流转该环节
        if(dycProOrderCreateInspOrderRspBO.getNeedDealProcess()){
            // Only the taskId is set on the completion request, and the request's taskId is not
            // checked by verifyParam.
            CompleteWithInstanceReqBO completeWithInstanceReqBO = new CompleteWithInstanceReqBO();
            completeWithInstanceReqBO.setTaskId(reqBO.getTaskId());
            CompleteWithInstanceRespBO completeWithInstanceRespBO = osworkflowTaskCompleteAbilityService.completeWithInstanceByMq(completeWithInstanceReqBO);
            // A successful workflow completion ends here with an empty response.
            if("0000".equals(completeWithInstanceRespBO.getRespCode())){
                return new DycProSaasOrderCreateInspOrderRspBO();
            }
            // If the workflow fails and the supplier is not listed, the call throws. A listed
            // supplier falls through and gets the same empty response as a success.
            if (!supplierJdIds.contains(String.valueOf(reqBO.getSupplierId()))) {
                //京东的供应商提示失败,不影响流转,其他供应商提示失败结束
                throw new ZTBusinessException(completeWithInstanceRespBO.getRespDesc());
            }
            return new DycProSaasOrderCreateInspOrderRspBO();
        }
        return new DycProSaasOrderCreateInspOrderRspBO();
    }

    /**
     * Checks, in order, the request itself, then sale order id, order id, supplier id and order
     * source. The first null found raises a business exception carrying that field's message.
     */
    private void verifyParam(DycProSaasOrderCreateInspOrderReqBO reqBO){
        if(null == reqBO){
            throw new ZTBusinessException("入参对象不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售单id不能为空");
        }
        if (null == reqBO.getOrderId()) {
            throw new ZTBusinessException("订单id不能为空");
        }
        if (null == reqBO.getSupplierId()) {
            throw new ZTBusinessException("供应商id不能为空");
        }
        if (null == reqBO.getOrderSource()) {
            throw new ZTBusinessException("订单来源不能为空");
        }
    }

}
