// Stand-in for the order service's BOM-order API: interface DycProBomOrderApiService (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.api;

import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailExportPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDetailPageRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderDispatchSchemeRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderGoodsRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceQryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderLadderPriceQryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderResultRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderSelectedSupplierQueryRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderVerifyErrDetailRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderDetailConfirmResultUpdateRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.detail.DycProBomOrderResultDetailErrorDescUpdateReqBO;

public interface DycProBomOrderApiService {
    DycProBomOrderGoodsRspBO qryBomOrderGoodsBase(DycProBomOrderDetailPageReqBO reqBO);
    void updateBomOrderResultDetailErrorDesc(DycProBomOrderResultDetailErrorDescUpdateReqBO reqBO);
    DycProBomOrderLadderPriceQryRspBO qryBomOrderLadderPriceByDetailIds(DycProBomOrderLadderPriceQryReqBO reqBO);
    DycProBomOrderDetailPageRspBO listBomOrderDetailPage(DycProBomOrderDetailPageReqBO reqBO);
    DycProBomOrderDetailConfirmResultUpdateRspBO batchUpdateBomOrderConfirmResult(DycProBomOrderDetailConfirmResultUpdateReqBO reqBO);
    DycProBomOrderDispatchSchemeRspBO listBomOrderDispatchScheme(String reqBO);
    DycProBomOrderVerifyErrDetailRspBO queryBomOrderVerifyErrDetail(DycProBomOrderVerifyErrDetailReqBO reqBO);
    DycProBomOrderSelectedSupplierQueryRspBO selectedBomOrderSupplier(DycProBomOrderSelectedSupplierQueryReqBO reqBO);
    DycProBomOrderGoodsRspBO qryBomOrderGoods(DycProBomOrderDetailPageReqBO reqBO);
    DycProBomOrderResultRspBO qryBomOrderResults(DycProBomOrderDetailPageReqBO reqBO);
    DycProBomOrderDetailExportPageRspBO exportBomOrderDetailList(DycProBomOrderDetailPageReqBO reqBO);
}
