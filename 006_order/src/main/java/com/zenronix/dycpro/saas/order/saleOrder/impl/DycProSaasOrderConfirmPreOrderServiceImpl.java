/*
 * Confirms a pre-order through the order center and, when the confirmation reports a sub-account,
 * posts a matching inner-account change. The order center is called first. A response code other
 * than "0000" aborts with its description before the account is touched. All the account-change
 * fields come from the confirmation response, not from the request. The workflow variables the
 * order center returns are passed back to the caller.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderConfirmPreOrderApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderConfirmPreOrderApiRspBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderConfirmPreOrderService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmPreOrderReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderConfirmPreOrderRspBO;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderConfirmPreOrderService")
public class DycProSaasOrderConfirmPreOrderServiceImpl implements DycProSaasOrderConfirmPreOrderService {
    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderConfirmPreOrderServiceImpl.class);
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;
    @Autowired
    private DycProOrderConfirmPreOrderApiService dycProOrderConfirmPreOrderApiService;

    /**
     * Only the sale order id is forwarded from the request; this method does not check it and
     * ignores the request's other fields.
     */
    @Override
    @PostMapping("confirmOrder")
    public DycProSaasOrderConfirmPreOrderRspBO confirmOrder(@RequestBody DycProSaasOrderConfirmPreOrderReqBO reqBO){

        DycProOrderConfirmPreOrderApiReqBO apiReqBO = new DycProOrderConfirmPreOrderApiReqBO();
        apiReqBO.setSaleOrderId(reqBO.getSaleOrderId());
        DycProOrderConfirmPreOrderApiRspBO rspBO = dycProOrderConfirmPreOrderApiService.confirmPreOrder(apiReqBO);
        if (!"0000".equals(rspBO.getRespCode())) {
            throw new ZTBusinessException(rspBO.getRespDesc());
        }

        String subAccountNo = rspBO.getSubAccountNo();

        // The lang3 isEmpty check treats null and "" as absent but counts a whitespace-only number
        // as present. With no sub-account, the confirmation still succeeds and no account change
        // is made.
        if(!StringUtils.isEmpty(subAccountNo)){
            DycProSaasInnerChangeAcctBO acctBO = new DycProSaasInnerChangeAcctBO();
            acctBO.setSubAccountNo(subAccountNo);

            acctBO.setBusiOrderId(rspBO.getBusiOrderId());
            acctBO.setPayAmount(rspBO.getPayAmount());
            acctBO.setBusiOrderNo(rspBO.getBusiOrderNo());
            // The order type matches the cancel service. The business category, however, comes
            // from the confirmation response and is converted to Integer, whereas the cancel
            // service fixes it to ORDER_REFUNDS.
            acctBO.setBusiOrderType(2);
            acctBO.setBusiCategory(Integer.valueOf(rspBO.getBusiCategory()));
            acctBO.setUserName(rspBO.getUserName());
            acctBO.setUserId(rspBO.getUserId());
            acctBO.setSaleOrderNo(rspBO.getSaleOrderNo());
            acctBO.setSaleOrderId(rspBO.getSaleOrderId());

            // Nothing in this method reads a result from the account change.
            dycProSaasInnerChangeAcctService.changeAccount(acctBO);
        }

        DycProSaasOrderConfirmPreOrderRspBO result = new DycProSaasOrderConfirmPreOrderRspBO();
        // Only the variables are copied into the result; its other fields keep their defaults.
        result.setVariables(rspBO.getVariables());
        return result;
    }
}
