// Stand-in for the agreement service's item list API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.api;

import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiRspBO;

public interface DycProAgrItemListQryApiService {

    DycProAgrItemListQryApiRspBO qryAgrItemList(DycProAgrItemListQryApiReqBO reqBO);
}
