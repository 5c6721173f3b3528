// Stand-in for the commodity service's SKU stock list API (outside code, not available here): answers the held stock of the asked SKUs, in-sale as it stands now.
package com.zenronix.dyc.pro.dmc.service.stock.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.stock.api.DycProCommQrySkuStockInfoListService;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListReqBO;
import com.zenronix.dyc.pro.dmc.service.stock.bo.DycProCommQrySkuStockInfoListRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommQrySkuStockInfoListServiceImpl implements DycProCommQrySkuStockInfoListService {

    @Autowired
    private DycProCommSkuStockStore store;

    @Override
    public DycProCommQrySkuStockInfoListRspBO qrySkuStockList(DycProCommQrySkuStockInfoListReqBO reqBO) {
        DycProCommQrySkuStockInfoListRspBO rspBO = new DycProCommQrySkuStockInfoListRspBO();
        List<DycProCommQrySkuStockInfoBO> rows = new ArrayList<>();
        for (Long skuId : CollectionUtils.isEmpty(reqBO.getSkuIdList()) ? new ArrayList<Long>() : reqBO.getSkuIdList()) {
            DycProCommQrySkuStockInfoBO info = store.getStockInfo(skuId);
            if (info != null) {
                DycProCommQrySkuStockInfoBO row = JSON.parseObject(JSON.toJSONString(info), DycProCommQrySkuStockInfoBO.class);
                row.setTotalNum(store.getStock(skuId));
                rows.add(row);
            }
        }
        if (rows.isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("未查询到商品库存");
            return rspBO;
        }
        rspBO.setRows(rows);
        return rspBO;
    }
}
