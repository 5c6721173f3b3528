// Stand-in for the commodity service's purchase authority query API (outside code, not available here): answers the catalogs held for an org path.
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.impl;

import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthListQryAllService;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo.DycProCommPurchaseAuthListQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;

@Service
public class DycProCommPurchaseAuthListQryAllServiceImpl implements DycProCommPurchaseAuthListQryAllService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommPurchaseAuthListQryRspBO qryPurchaseAuthAll(DycProCommPurchaseAuthListQryReqBO reqBO) {
        DycProCommPurchaseAuthListQryRspBO rspBO = new DycProCommPurchaseAuthListQryRspBO();
        List<Long> catalogIds = store.getPurchaseAuthCatalogs(reqBO.getOrgPath());
        if (catalogIds == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("未查询到采购权限");
            return rspBO;
        }
        DycProCommPurchaseAuthBO row = new DycProCommPurchaseAuthBO();
        row.setCatalogIds(catalogIds);
        rspBO.setRow(row);
        return rspBO;
    }
}
