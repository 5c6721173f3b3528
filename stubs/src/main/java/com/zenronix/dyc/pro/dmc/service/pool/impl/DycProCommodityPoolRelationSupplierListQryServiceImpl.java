// Stand-in for the commodity service's pool supplier links API (outside code, not available here): the suppliers its store links to a held pool.
package com.zenronix.dyc.pro.dmc.service.pool.impl;

import com.zenronix.dyc.pro.dmc.service.pool.api.DycProCommodityPoolRelationSupplierListQryService;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommodityPoolRelationSupplierListQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommodityPoolRelationSupplierListQryServiceImpl implements DycProCommodityPoolRelationSupplierListQryService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommodityPoolRelationSupplierListQryRspBO qryCommodityPoolRelationSupplierList(DycProCommodityPoolRelationSupplierListQryReqBO reqBO) {
        DycProCommodityPoolRelationSupplierListQryRspBO rspBO = new DycProCommodityPoolRelationSupplierListQryRspBO();
        List<DycProCommodityPoolRelationSupplierBO> rels = store.getPool(reqBO.getPoolId());
        if (rels == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("商品池【" + reqBO.getPoolId() + "】不存在");
            return rspBO;
        }
        rspBO.setRows(new ArrayList<>(rels));
        return rspBO;
    }
}
