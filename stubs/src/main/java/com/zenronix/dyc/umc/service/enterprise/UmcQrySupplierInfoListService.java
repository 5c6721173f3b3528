// Stand-in for the user center's organisation API: interface UmcQrySupplierInfoListService (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise;

import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListReqBO;
import com.zenronix.dyc.umc.service.enterprise.bo.UmcQrySupplierInfoListRspBO;

public interface UmcQrySupplierInfoListService {
    UmcQrySupplierInfoListRspBO qrySupplierInfoList(UmcQrySupplierInfoListReqBO reqBO);
}
