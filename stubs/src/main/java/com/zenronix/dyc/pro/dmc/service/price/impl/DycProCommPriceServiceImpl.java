// Stand-in for the commodity service's pricing API (outside code, not available here): prices each ladder of the request; with no mark-up rule here the sale price is the supplier price.
package com.zenronix.dyc.pro.dmc.service.price.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.dmc.service.price.api.DycProCommPriceService;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoHandleReqDTO;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoReqDTO;
import com.zenronix.dyc.pro.dmc.service.price.api.bo.DycProCommSkuPriceInfoRspDTO;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommPriceServiceImpl implements DycProCommPriceService {

    @Override
    public DycProCommSkuPriceInfoRspDTO computeSkuPrice(DycProCommSkuPriceInfoHandleReqDTO reqDTO) {
        List<Object> ladders = new ArrayList<>();
        if (reqDTO.getDycProCommSkuPriceInfoDTOs() != null) {
            for (DycProCommSkuPriceInfoReqDTO sku : reqDTO.getDycProCommSkuPriceInfoDTOs()) {
                if (sku.getLadderprice() == null) {
                    continue;
                }
                for (Object ladder : sku.getLadderprice()) {
                    JSONObject priced = (JSONObject) JSONObject.toJSON(ladder);
                    priced.put("salePrice", priced.getString("supplierPrice"));
                    ladders.add(priced);
                }
            }
        }
        DycProCommSkuPriceInfoRspDTO rspDTO = new DycProCommSkuPriceInfoRspDTO();
        rspDTO.setLadderprice(ladders);
        return rspDTO;
    }
}
