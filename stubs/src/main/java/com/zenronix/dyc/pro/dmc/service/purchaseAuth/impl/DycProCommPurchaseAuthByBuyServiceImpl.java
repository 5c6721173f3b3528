// Stand-in for the commodity service's purchase authority API (outside code, not available here): the asked SKUs its store bans for the org path (buyFlag false).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.impl;

import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyRspBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthByBuyService;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommPurchaseAuthByBuyServiceImpl implements DycProCommPurchaseAuthByBuyService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommPurchaseAuthByBuyRspBO qryPurchaseByBuy(DycProCommPurchaseAuthByBuyReqBO reqBO) {
        DycProCommPurchaseAuthByBuyRspBO rspBO = new DycProCommPurchaseAuthByBuyRspBO();
        if ((reqBO.getSkuIds() == null || reqBO.getSkuIds().isEmpty()) && (reqBO.getAgrItemIds() == null || reqBO.getAgrItemIds().isEmpty())
                || reqBO.getOrgPath() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【商品ID】和【机构路径】不能为空");
            return rspBO;
        }
        List<DycProCommPurchaseAuthByBuyBO> rows = new ArrayList<>();
        for (Long skuId : reqBO.getSkuIds() == null ? new ArrayList<Long>() : reqBO.getSkuIds()) {
            if (store.isPurchaseBanned(skuId, reqBO.getOrgPath())) {
                DycProCommPurchaseAuthByBuyBO row = new DycProCommPurchaseAuthByBuyBO();
                row.setSkuId(skuId);
                row.setBuyFlag(false);
                rows.add(row);
            }
        }
        rspBO.setRows(rows);
        return rspBO;
    }
}
