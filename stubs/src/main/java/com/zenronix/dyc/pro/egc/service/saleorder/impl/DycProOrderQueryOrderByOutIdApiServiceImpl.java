// Stand-in for the order service's order-by-outside-id API (outside code, not available here): finds the order in DycProOrderStore by the supplier's order (objType 2) or parcel (objType 4) number.
package com.zenronix.dyc.pro.egc.service.saleorder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQueryOrderByOutIdApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQueryOrderByOutIdApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderQueryOrderByOutIdApiServiceImpl implements DycProOrderQueryOrderByOutIdApiService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public DycProOrderQueryOrderByOutIdApiRspBO dealVoteShipOrderMsg(DycProOrderQueryOrderByOutIdApiReqBO reqBO) {
        DycProOrderQueryOrderByOutIdApiRspBO rspBO = new DycProOrderQueryOrderByOutIdApiRspBO();
        DycProOrderStore.SaleOrder saleOrder = Integer.valueOf(4).equals(reqBO.getObjType())
                ? store.findShipOrderByPackage(reqBO.getOutObjId()).map(ship -> store.getSaleOrder(ship.getSaleOrderId())).orElse(null)
                : store.findSaleOrderByExt(reqBO.getOutObjId());
        if (saleOrder == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("外部单据[" + reqBO.getOutObjId() + "]不存在");
            return rspBO;
        }
        rspBO.setOrderId(saleOrder.getOrderId());
        return rspBO;
    }
}
