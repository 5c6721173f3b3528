// Stand-in for the order service's BOM expiry API (outside code, not available here): records the run in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProOrderBomExpireOrderService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProOrderBomExpireOrderRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderBomExpireOrderServiceImpl implements DycProOrderBomExpireOrderService {

    @Autowired
    private DycProBomOrderStore store;

    @Override
    public DycProOrderBomExpireOrderRspBO dealBomOrderExpire(DycProOrderBomExpireOrderReqBO reqBO) {
        store.record("dealBomOrderExpire", reqBO);
        return new DycProOrderBomExpireOrderRspBO();
    }
}
