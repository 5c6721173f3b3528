/*
 * Exposes a POST endpoint that drives the BOM result query flow for one BOM order number against a
 * fixed list of four supplier ids. It calls the query service once per supplier, in list order. A
 * fixed success response is returned at the end regardless of what those calls returned; only an
 * exception from one of them stops the loop.
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderQueryBomOrderResultBusiReqBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomMockService;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomResultService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrdeQryBomResultRspBO;

import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * BOM 结果模拟服务实现
 * 用于测试 BOM 结果查询流程，按多个供应商依次调用
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderBomMockService")
public class DycProSaasOrderBomMockServiceImpl implements DycProSaasOrderBomMockService {

    @Autowired
    private DycProSaasOrderQryBomResultService dycProSaasOrderQryBomResultService;

    @Override
    @PostMapping("qryBomResultMock")
    public DycProSaasOrdeQryBomResultRspBO qryBomResultMock(@RequestBody DycProOrderQueryBomOrderResultBusiReqBO reqBO) {
        List<String> supIds = Arrays.asList(
                "100091",
                "100092",
                "100093",
                "100094"
        );

        // A fresh request is built for each supplier, so only the BOM order number is carried over
        // from the incoming request; its other fields are not passed on.
        for (String supId : supIds) {
            DycProOrderQueryBomOrderResultBusiReqBO busiReqBO = new DycProOrderQueryBomOrderResultBusiReqBO();
            busiReqBO.setBomOrderNo(reqBO.getBomOrderNo());
            busiReqBO.setSupId(supId);
            // The return value is not read. If this call throws, the remaining suppliers are
            // skipped and the exception reaches the caller.
            dycProSaasOrderQryBomResultService.qryBomResult(busiReqBO);
        }

        // Always success code 0000, even when individual queries reported failure.
        return new DycProSaasOrdeQryBomResultRspBO("0000", "成功");
    }
}
