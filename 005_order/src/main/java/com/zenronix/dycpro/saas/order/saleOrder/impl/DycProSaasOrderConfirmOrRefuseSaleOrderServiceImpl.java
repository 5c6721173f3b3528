/*
 * Confirms or refuses a sale order and then moves its workflow on. The request is validated,
 * copied to the downstream type by a JSON round trip, and passed to the confirm-or-refuse service.
 * Only when that service returns "0000" is the workflow task named by taskId completed, with the
 * confirm result passed as a process variable through the message-queue variant of task
 * completion. A failure code from either call throws ZTBusinessException, so the task is left open
 * when the order update fails.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sofa.sofamq.com.shade.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderConfirmOrRefuseSaleOrderService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmOrRefuseSaleOrderRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderConfirmOrRefuseSaleOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmOrRefuseSaleOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmOrRefuseSaleOrderRspBO;
import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderConfirmOrRefuseSaleOrderService")
public class DycProSaasOrderConfirmOrRefuseSaleOrderServiceImpl implements DycProSaasOrderConfirmOrRefuseSaleOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderConfirmOrRefuseSaleOrderServiceImpl.class);

    @Autowired
    private DycProOrderConfirmOrRefuseSaleOrderService dycProOrderConfirmOrRefuseSaleOrderService;

    @Autowired
    private OsworkflowTaskCompleteAbilityService osworkflowTaskCompleteAbilityService;

    @Override
    @PostMapping("confirmOrRefuseSaleOrder")
    public DycProSaasOrderConfirmOrRefuseSaleOrderRspBO confirmOrRefuseSaleOrder(@RequestBody DycProSaasOrderConfirmOrRefuseSaleOrderReqBO reqBO) {
        //校验入参
        paramVerify(reqBO);
        // The JSON round trip copies only the fields whose names match in the downstream request
        // type.
        DycProOrderConfirmOrRefuseSaleOrderReqBO dycProOrderConfirmOrRefuseSaleOrderReqBO =
                JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderConfirmOrRefuseSaleOrderReqBO.class);
        //1.调用原子服务更新销售单信息
        log.debug(dycProOrderConfirmOrRefuseSaleOrderService.toString());
        DycProOrderConfirmOrRefuseSaleOrderRspBO dycProOrderConfirmOrRefuseSaleOrderRspBO =
                dycProOrderConfirmOrRefuseSaleOrderService.confirmOrRefuseSaleOrder(dycProOrderConfirmOrRefuseSaleOrderReqBO);
        // A non-"0000" code stops the flow here with the downstream description as the message, so
        // the workflow task is not completed.
        if (!"0000".equals(dycProOrderConfirmOrRefuseSaleOrderRspBO.getRespCode())) {
            throw new ZTBusinessException(dycProOrderConfirmOrRefuseSaleOrderRspBO.getRespDesc());
        }

        //2.根据确认结果完成流程任务，执行下一节点
        CompleteWithInstanceReqBO completeWithInstanceReqBO = new CompleteWithInstanceReqBO();
        completeWithInstanceReqBO.setTaskId(reqBO.getTaskId());
        Map<String, Object> variables = new HashMap<>();
        // The result is stored under the key confirmResult as a string; for example, a
        // confirmResult of 1 becomes "1". It is never "null", because paramVerify rejects a null
        // result.
        variables.put("confirmResult", String.valueOf(reqBO.getConfirmResult()));
        completeWithInstanceReqBO.setVariables(variables);
        CompleteWithInstanceRespBO completeWithInstanceRespBO =
                osworkflowTaskCompleteAbilityService.completeWithInstanceByMq(completeWithInstanceReqBO);
        // The "0000" check applies to the response that completeWithInstanceByMq returns.
        if (!"0000".equals(completeWithInstanceRespBO.getRespCode())) {
            throw new ZTBusinessException(completeWithInstanceRespBO.getRespDesc());
        }
        // An empty response means success, because every failure path throws instead of returning.
        return new DycProSaasOrderConfirmOrRefuseSaleOrderRspBO();
    }

    /**
     * Rejects a null request, then checks saleOrderId, confirmResult and taskId for null in that
     * order, so only the first problem is reported. taskId is checked for null only, not for
     * blankness.
     */
    private void paramVerify(DycProSaasOrderConfirmOrRefuseSaleOrderReqBO reqBO) {
        if (null == reqBO) {
            throw new ZTBusinessException("入参对象不能为空");
        }
        if (null == reqBO.getSaleOrderId()) {
            throw new ZTBusinessException("销售订单Id不能为空");
        }
        if (null == reqBO.getConfirmResult()) {
            throw new ZTBusinessException("确认结果不能为空");
        }
        if (null == reqBO.getTaskId()) {
            throw new ZTBusinessException("流程任务id不能为空");
        }
    }

}
