/*
 * Confirms an exception change order over HTTP by passing it to the order API service, then
 * returns quota for each sales order that the result lists. The returned account entries are
 * grouped by sales order id. Each group produces one account-change call: its fields come from the
 * group's first entry and its pay amount is the sum of the group. After those calls, the entry
 * list is cleared from the response, so callers receive only the confirmation result.
 */
package com.zenronix.dycpro.saas.order.chngorder.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderConfirmChngOrderApiService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmChngOrderRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmChngOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 智慧云采对外服务
 * <p>
 * 确认异常变更单
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.chngorder.api.DycProSaasOrderConfirmChngOrderService")
public class DycProSaasOrderConfirmChngOrderServiceImpl implements DycProSaasOrderConfirmChngOrderService {

    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderConfirmChngOrderServiceImpl.class);

    @Autowired
    private DycProOrderConfirmChngOrderApiService dycProOrderConfirmChngOrderApiService;
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    @Override
    @PostMapping("confirmChngOrder")
    public DycProOrderConfirmChngOrderRspBO confirmChngOrder(@RequestBody DycProOrderConfirmChngOrderReqBO reqBo) {
        // The delegated service performs the confirmation. Its response is returned to the caller
        // and is also the source of the account entries handled below.
        DycProOrderConfirmChngOrderRspBO rspBO = dycProOrderConfirmChngOrderApiService.confirmChngOrder(reqBo);
        log.info("异常变更退货处理返回:{}", JSON.toJSONString(rspBO));
        // 额度回退
        List<DycProOrderCancelAllAccountBO> list = rspBO.getList();
        // A null or empty list skips the quota return entirely and leaves the list field as it
        // came back.
        if (!CollectionUtils.isEmpty(list)) {
            // groupingBy keys on saleOrderId, so several returned rows for one sales order
            // collapse into one account change. A null saleOrderId makes groupingBy throw.
            Map<String, List<DycProOrderCancelAllAccountBO>> orderCancelMap = list.stream().collect(Collectors.groupingBy(DycProOrderCancelAllAccountBO::getSaleOrderId));
            orderCancelMap.entrySet().stream().forEach(entry -> {
                List<DycProOrderCancelAllAccountBO> orderList = entry.getValue();
                // A group is never empty, so the first entry always exists. Only this entry's
                // fields are copied; the other entries contribute just their pay amount.
                DycProOrderCancelAllAccountBO accountBO = orderList.get(0);
                DycProSaasInnerChangeAcctBO detailAccBO = new DycProSaasInnerChangeAcctBO();
                BeanUtils.copyProperties(accountBO, detailAccBO);
                // The fixed business order type, category and cut-flag codes are set after the
                // copy, so they override any same-named values copied from the entry.
                detailAccBO.setBusiOrderType(7);
                detailAccBO.setBusiCategory(6);
                detailAccBO.setCutFLagStr("2");
                // Pay amounts arrive as strings and are summed exactly with BigDecimal. For
                // example, "10.50" and "4.5" give 15.00, sent on as the string "15.00". A null or
                // non-numeric amount makes the BigDecimal constructor throw.
                BigDecimal payAmountAll = new BigDecimal("0");
                for (DycProOrderCancelAllAccountBO proOrderCancelAllAccountBO: orderList) {
                    payAmountAll = payAmountAll.add(new BigDecimal(proOrderCancelAllAccountBO.getPayAmount()));
                }
                detailAccBO.setPayAmount(payAmountAll.toString());
                log.info("异常变更退货场景回退额度入参：{}", JSON.toJSONString(detailAccBO));
                // Makes one account change per sales order. The stream is sequential and runs on
                // the calling thread, so an exception from any call stops the remaining groups and
                // propagates to the caller.
                dycProSaasInnerChangeAcctService.changeAccount(detailAccBO);
            });
            // Clearing the list keeps the account entries out of the returned body once they have
            // been applied.
            rspBO.setList(null);
        }
        return rspBO;
    }


}
