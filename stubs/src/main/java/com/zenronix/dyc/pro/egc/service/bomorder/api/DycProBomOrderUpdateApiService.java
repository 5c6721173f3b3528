// Stand-in for the order service's BOM-order API: interface DycProBomOrderUpdateApiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderCopySaleOrderReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderCopySaleOrderRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderInfoRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelCancelReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderRelErrCancelRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderUpdateStatusReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProPurOrderRelStatusReqBO;

import java.util.List;

public interface DycProBomOrderUpdateApiService {
    DycProBomOrderInfoRspBO getBomOrderByNo(String reqBO);
    List<DycProBomOrderInfoRspBO> listBomOrderByStatus(Integer reqBO);
    void updateBomOrderStatus(DycProBomOrderUpdateStatusReqBO reqBO);
    void updateBomOrderOnlyStatus(DycProBomOrderUpdateStatusReqBO reqBO);
    DycProBomOrderRelErrCancelRspBO queryPurOrderRelByBomOrderNo(String reqBO);
    void batchUpdateSaleOrderItemSkuInfo(DycProBomOrderUpdateReqBO reqBO);
    void updatePurOrderRelBomOrderStatus(DycProPurOrderRelStatusReqBO reqBO);
    void batchUpdateBomOrderDetail(DycProBomOrderUpdateReqBO reqBO);
    DycProBomOrderInfoRspBO getBomOrderById(Long reqBO);
    DycProBomOrderCopySaleOrderRspBO copySaleOrderForReOrder(DycProBomOrderCopySaleOrderReqBO reqBO);
    void saveBomOrderRelInfo(DycProBomOrderRelCancelReqBO reqBO);
    List<DycProBomOrderRelErrCancelRspBO> listBomOrderRelByErrCancel(Integer reqBO);
    void updateBomOrderRelCancelFlag(DycProBomOrderRelCancelReqBO reqBO);
    List<DycProBomOrderRelErrCancelRspBO> listErrBomOrderRelByErrCancel(String reqBO);
}
