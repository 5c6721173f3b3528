// Stand-in for the order service's e-commerce pre-order result API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.api;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderResoveEsPreOrderServiceRspBO;

public interface DycProOrderResoveEsPreOrderService {

    DycProOrderResoveEsPreOrderServiceRspBO dealEsPreOrder(DycProOrderResoveEsPreOrderServiceReqBO reqBO);

    DycProBaseApiRspBO updateErrSale(DycProOrderResoveEsPreOrderServiceReqBO reqBO);
}
