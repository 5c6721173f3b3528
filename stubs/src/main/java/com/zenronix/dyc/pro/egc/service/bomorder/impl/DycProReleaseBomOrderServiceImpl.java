// Stand-in for the order service's BOM release API (outside code, not available here): releases the BOM order held in DycProBomOrderStore and opens an audit.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProReleaseBomOrderService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProReleaseBomOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProReleaseBomOrderServiceImpl implements DycProReleaseBomOrderService {

    @Autowired
    private DycProBomOrderStore store;

    @Override
    public DycProReleaseBomOrderRspBO releaseBomOrder(DycProReleaseBomOrderBO reqBO) {
        DycProReleaseBomOrderRspBO rspBO = new DycProReleaseBomOrderRspBO();
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(reqBO.getBomOrderId());
        if (bom == null || bom.isReleased()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc(bom == null ? "BOM单不存在：" + reqBO.getBomOrderId() : "BOM单已释放");
            return rspBO;
        }
        bom.setReleased(true);
        store.record("releaseBomOrder", reqBO);
        rspBO.setBomOrderId(bom.getBomOrderId());
        rspBO.setAuditId(store.newId());
        return rspBO;
    }

    @Override
    public void revertBomOrder(DycProReleaseBomOrderBO reqBO) {
        DycProBomOrderStore.BomOrder bom = store.getBomOrder(reqBO.getBomOrderId());
        if (bom == null) {
            throw new ZTBusinessException("BOM单不存在：" + reqBO.getBomOrderId());
        }
        bom.setReleased(false);
        store.record("revertBomOrder", reqBO);
    }
}
