// Stand-in for the order service's cancel-application confirm/refuse API (outside code, not available here): answers from DycProOrderStore, with the sale order's running flow found in the engine by business id.
package com.zenronix.dyc.pro.egc.service.chngorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.chngorder.api.DycProOrderConfirmOrRefuseApplyCancelService;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelRspBO;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderConfirmOrRefuseApplyCancelServiceImpl implements DycProOrderConfirmOrRefuseApplyCancelService {

    @Autowired
    private DycProOrderStore store;

    @Autowired
    private OsworkflowEngineStore engine;

    @Override
    public synchronized DycProOrderConfirmOrRefuseApplyCancelRspBO confirmOrRefuseApplyCancel(DycProOrderConfirmOrRefuseApplyCancelReqBO reqBO) {
        DycProOrderStore.SaleOrder saleOrder = reqBO.getSaleOrderId() != null ? store.getSaleOrder(reqBO.getSaleOrderId())
                : store.findSaleOrderByExt(reqBO.getSetSaleOrderNoExt());
        if (saleOrder == null || reqBO.getOperType() == null) {
            return fail("销售单不存在或操作类型为空");
        }
        saleOrder.setCancelOperType(reqBO.getOperType());
        store.touch(saleOrder);
        DycProOrderConfirmOrRefuseApplyCancelRspBO rspBO = new DycProOrderConfirmOrRefuseApplyCancelRspBO();
        OsworkflowEngineStore.ProcInst flow = engine.runningProcInstOf(saleOrder.getSaleOrderId());
        rspBO.setProcInstId(flow == null ? null : flow.getProcInstId());
        rspBO.setSaleItemList(store.itemsOf(saleOrder));
        rspBO.setAccountBO(store.accountOf(saleOrder));
        return rspBO;
    }

    private DycProOrderConfirmOrRefuseApplyCancelRspBO fail(String desc) {
        DycProOrderConfirmOrRefuseApplyCancelRspBO rspBO = new DycProOrderConfirmOrRefuseApplyCancelRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
