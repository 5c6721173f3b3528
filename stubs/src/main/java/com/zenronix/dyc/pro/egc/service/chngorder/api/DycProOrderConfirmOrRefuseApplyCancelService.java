// Stand-in for the order service's cancel-application confirm/refuse API (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.api;

import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelReqBO;
import com.zenronix.dyc.pro.egc.service.chngorder.bo.DycProOrderConfirmOrRefuseApplyCancelRspBO;

public interface DycProOrderConfirmOrRefuseApplyCancelService {

    DycProOrderConfirmOrRefuseApplyCancelRspBO confirmOrRefuseApplyCancel(DycProOrderConfirmOrRefuseApplyCancelReqBO reqBO);
}
