// Stand-in for the order service's BOM notice limit API (outside code, not available here): sale-order flow lookup in the engine by business id, notice records in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomNoticeLimitService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomNoticeLimitCheckRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomSaleOrderFlowCheckRspBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProBomNoticeLimitServiceImpl implements DycProBomNoticeLimitService {

    @Autowired
    private DycProBomOrderStore store;

    @Autowired
    private DycProOrderStore orderStore;

    @Autowired
    private OsworkflowEngineStore engine;

    /** 销售单的流程是否已启动：流程引擎中有以销售单ID为业务ID的运行中实例即已启动；销售单不存在时为空 */
    @Override
    public DycProBomSaleOrderFlowCheckRspBO checkSaleOrderFlowStarted(DycProBomSaleOrderFlowCheckReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = orderStore.getSaleOrder(reqBO.getSaleOrderId());
        if (saleOrder == null) {
            return null;
        }
        DycProBomSaleOrderFlowCheckRspBO rspBO = new DycProBomSaleOrderFlowCheckRspBO();
        OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(saleOrder.getSaleOrderId());
        rspBO.setFlowStarted(flow != null);
        rspBO.setProcInstId(flow == null ? null : flow.getProcInstId());
        return rspBO;
    }

    /** 同一通知同一接收人只发一次：首次允许并记下 */
    @Override
    public DycProBomNoticeLimitCheckRspBO checkAndRecord(DycProBomNoticeLimitCheckReqBO reqBO) {
        String key = reqBO.getNoticeCode() + "_" + reqBO.getReceiverId();
        DycProBomNoticeLimitCheckRspBO rspBO = new DycProBomNoticeLimitCheckRspBO();
        synchronized (store.getNoticeRecords()) {
            rspBO.setAllowed(!store.getNoticeRecords().contains(key));
            if (rspBO.getAllowed()) {
                store.getNoticeRecords().add(key);
            }
        }
        return rspBO;
    }
}
