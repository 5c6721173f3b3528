// Stand-in for the order service's BOM-order query API (outside code, not available here): answers from DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderWithRelRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProBomOrderQueryApiServiceImpl implements DycProBomOrderQueryApiService {

    @Autowired
    private DycProBomOrderStore store;

    @Autowired
    private DycProBomOrderUpdateApiServiceImpl updateApiService;

    private DycProBomOrderWithRelRspBO withRel(DycProBomOrderStore.Rel rel) {
        if (rel == null) {
            return null;
        }
        DycProBomOrderWithRelRspBO rsp = new DycProBomOrderWithRelRspBO();
        DycProBomOrderRelErrCancelRspBO relInfo = updateApiService.relInfo(rel);
        rsp.setRelId(rel.getRelId());
        rsp.setBomOrderNo(rel.getBomOrderNo());
        rsp.setBomOrderStatus(rel.getBomOrderStatus());
        rsp.setBomOrderDesc(rel.getBomOrderDesc());
        rsp.setCancelFlag(rel.getCancelFlag());
        rsp.setSaleOrderBO(relInfo.getSaleOrderBO());
        return rsp;
    }

    @Override
    public DycProBomOrderWithRelRspBO queryBomOrderWithRelByRelId(Long relId) {
        return withRel(store.getRel(relId));
    }

    @Override
    public DycProBomOrderWithRelRspBO queryBomOrderWithRelByBomOrderId(Long bomOrderId) {
        return withRel(store.relsOf(bomOrderId).stream().filter(r -> !"1".equals(r.getCancelFlag())).findFirst()
                .orElse(store.relsOf(bomOrderId).stream().findFirst().orElse(null)));
    }
}
