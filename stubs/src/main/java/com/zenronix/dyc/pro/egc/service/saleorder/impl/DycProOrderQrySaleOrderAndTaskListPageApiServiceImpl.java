// Stand-in for the order service's sale orders with open tasks API (outside code, not available here): pages the sale orders of DycProOrderStore whose running flow in the engine waits at the asked step.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderAndTaskListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderAndTaskApiBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProOrderQrySaleOrderAndTaskListPageApiServiceImpl implements DycProOrderQrySaleOrderAndTaskListPageApiService {

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private OsworkflowEngineStore engine;

    /** 未取消的销售单中，其业务流程（以销售单ID为业务ID）在该环节有待办任务的 */
    @Override
    public DycProOrderQrySaleOrderAndTaskListPageApiRspBO qrySaleOrderAndTaskListPage(DycProOrderQrySaleOrderAndTaskListPageApiReqBO reqBO) {
        DycProOrderQrySaleOrderAndTaskListPageApiRspBO rspBO = new DycProOrderQrySaleOrderAndTaskListPageApiRspBO();
        if (reqBO.getPageNo() == null || reqBO.getPageSize() == null || reqBO.getStepCode() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("页码、每页条数和环节编码不能为空");
            return rspBO;
        }
        List<DycProOrderSaleOrderAndTaskApiBO> waiting = new ArrayList<>();
        store.saleOrders().stream()
                .filter(s -> !DycProOrderCancelSaleOrderServiceImpl.CANCELLED.equals(s.getSaleState())
                        && (reqBO.getOrderSource() == null || Objects.equals(reqBO.getOrderSource(), s.getOrderSource())))
                .sorted(Comparator.comparing(DycProOrderStore.SaleOrder::getSaleOrderId)).forEach(s -> {
                    OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(s.getSaleOrderId());
                    if (flow == null) {
                        return;
                    }
                    engine.liveTasksOf(flow.getProcInstId()).stream().filter(t -> reqBO.getStepCode().equals(t.getStepId())).findFirst().ifPresent(task -> {
                        DycProOrderSaleOrderAndTaskApiBO row = new DycProOrderSaleOrderAndTaskApiBO();
                        BeanUtils.copyProperties(store.accountOf(s), row);
                        BeanUtils.copyProperties(s, row);
                        row.setSupId(String.valueOf(s.getSupplierId()));
                        row.setOrderCreateTime(s.getCreateTime());
                        row.setProcInstId(flow.getProcInstId());
                        row.setTaskInstId(String.valueOf(task.getTaskId()));
                        waiting.add(row);
                    });
                });
        rspBO.setRecordsTotal(waiting.size());
        rspBO.setRows(waiting.stream().skip((long) (reqBO.getPageNo() - 1) * reqBO.getPageSize()).limit(reqBO.getPageSize()).collect(Collectors.toList()));
        return rspBO;
    }
}
