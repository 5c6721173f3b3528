/*
 * Cancels pending e-commerce reserve orders by querying a single page of up to 1000 unfinished
 * sale-order tasks at step E0007. For each row it calls the cancel utility with the row's
 * saleOrderNoExt and a supplier-specific hsn value read from configuration. Only when the cancel
 * reports success with result code 0000 does it refund the payment through
 * DycProSaasInnerChangeAcctService and then complete the row's workflow task through the
 * message-queue completion call. Rows are handled independently: an exception for one row is
 * logged at debug level and the loop moves on. The endpoint returns an empty response whether the
 * rows succeeded or not.
 */
package com.zenronix.dycpro.saas.order.saleOrder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtil;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilCancelReqBO;
import com.zenronix.dyc.pro.base.utils.esb.DycProBaseCallEsbUtilCancelRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.api.DycProOrderQrySaleOrderAndTaskListPageApiService;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiReqBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderQrySaleOrderAndTaskListPageApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderAndTaskApiBO;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasInnerChangeAcctService;
import com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealEcReserveOrderCancelService;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasInnerChangeAcctBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealEcReserveOrderCancelReqBO;
import com.zenronix.dycpro.saas.order.saleOrder.bo.DycProSaasOrderDealEcReserveOrderCancelRspBO;
import com.zenronix.osworkflow.ability.OsworkflowTaskCompleteAbilityService;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceReqBO;
import com.zenronix.osworkflow.ability.bo.CompleteWithInstanceRespBO;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 电商预订单取消
 * 查询未完成的预订单任务，逐个取消电商订单、退款并完成流程任务
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.saleOrder.api.DycProSaasOrderDealEcReserveOrderCancelService")
public class DycProSaasOrderDealEcReserveOrderCancelServiceImpl implements DycProSaasOrderDealEcReserveOrderCancelService {


    private static final Logger log = LoggerFactory.getLogger(DycProSaasOrderDealEcReserveOrderCancelServiceImpl.class);

    /**
     * Injected from property call.esb.url.cancel and passed unchanged as the URL of every cancel
     * request.
     */
    @Value("${call.esb.url.cancel}")
    private String callEsbUrlCancel;

    /**
     * Used at run time to look up a per-supplier hsn value under a property key built from the
     * supplier id.
     */
    @Autowired
    private Environment environment;

    /**
     * Supplies the tasks to process; its response code must be 0000, or the whole call fails
     * before any row is touched.
     */
    @Autowired
    private DycProOrderQrySaleOrderAndTaskListPageApiService dycProOrderQrySaleOrderAndTaskListPageApiService;

    @Autowired
    private OsworkflowTaskCompleteAbilityService osworkflowTaskCompleteAbilityService;

    /**
     * Performs the refund for a cancelled order; its return value is not inspected here, so only
     * an exception from it stops the task completion for that row.
     */
    @Autowired
    private DycProSaasInnerChangeAcctService dycProSaasInnerChangeAcctService;

    /**
     * reqBO is never read: the set of orders comes entirely from the task query.
     */
    @Override
    @PostMapping("dealEcReserveOrderCancel")
    public DycProSaasOrderDealEcReserveOrderCancelRspBO dealEcReserveOrderCancel(@RequestBody DycProSaasOrderDealEcReserveOrderCancelReqBO reqBO) {
        DycProOrderQrySaleOrderAndTaskListPageApiReqBO qrySaleOrderAndTaskReqBO = new DycProOrderQrySaleOrderAndTaskListPageApiReqBO();
        // One fixed page is requested, page 1 with 1000 rows, so matching tasks beyond the first
        // 1000 are not processed by this call.
        qrySaleOrderAndTaskReqBO.setPageNo(1);
        qrySaleOrderAndTaskReqBO.setPageSize(1000);
        // Step code E0007 together with finishTag 0 selects the unfinished tasks at that step.
        qrySaleOrderAndTaskReqBO.setStepCode("E0007");
        qrySaleOrderAndTaskReqBO.setFinishTag(0);
        DycProOrderQrySaleOrderAndTaskListPageApiRspBO saleOrderAndTaskListPageRspBO = dycProOrderQrySaleOrderAndTaskListPageApiService.qrySaleOrderAndTaskListPage(qrySaleOrderAndTaskReqBO);
        // A failed query throws out of the method, unlike the per-row failures below, which are
        // caught and only logged.
        if (!"0000".equals(saleOrderAndTaskListPageRspBO.getRespCode())) {
            throw new ZTBusinessException("处理电商确认预订单失败取消订单|查询预订单取消列表失败: " + saleOrderAndTaskListPageRspBO.getRespDesc());
        }
        // With a null or empty row list the loop is skipped and the empty response is returned.
        if (!CollectionUtils.isEmpty(saleOrderAndTaskListPageRspBO.getRows())) {
            for (DycProOrderSaleOrderAndTaskApiBO saleOrderAndTaskBO : saleOrderAndTaskListPageRspBO.getRows()) {
                // Each row has its own try block, so a failure on one row cannot stop the
                // remaining rows.
                try {
                    DycProBaseCallEsbUtilCancelReqBO dycProBaseCallEsbUtilCancelReqBO = new DycProBaseCallEsbUtilCancelReqBO();
                    dycProBaseCallEsbUtilCancelReqBO.setUrl(callEsbUrlCancel);
                    // The row's saleOrderNoExt, not its internal orderId, is sent as the order id
                    // to cancel.
                    dycProBaseCallEsbUtilCancelReqBO.setOrderId(saleOrderAndTaskBO.getSaleOrderNoExt());
                    // The key is built from the supplier id, for example supId 15 gives
                    // SUPPLIER_ID_15; when no such property exists Environment returns null and
                    // the request carries a null hsn.
                    String hsn = environment.getProperty("SUPPLIER_ID_" + saleOrderAndTaskBO.getSupId());
                    dycProBaseCallEsbUtilCancelReqBO.setHsn(hsn);
                    DycProBaseCallEsbUtilCancelRspBO dycProBaseCallEsbUtilCancelRspBO = DycProBaseCallEsbUtil.cancel(dycProBaseCallEsbUtilCancelReqBO);
                    // Both conditions must hold: getSuccess must be true, and only then is the
                    // result code compared with 0000. Otherwise the else branch throws with the
                    // result message, which the catch below logs.
                    if (dycProBaseCallEsbUtilCancelRspBO.getSuccess() && "0000".equals(dycProBaseCallEsbUtilCancelRspBO.getResultCode())) {
                        // The refund request is filled from the task row. busiOrderNo is used for
                        // both the business and the sale order number, and busiOrderType and
                        // busiCategory are fixed at 2 for every row.
                        DycProSaasInnerChangeAcctBO detailBO = new DycProSaasInnerChangeAcctBO();
                        detailBO.setBusiOrderType(2);
                        detailBO.setBusiCategory(2);
                        detailBO.setBusiOrderId(saleOrderAndTaskBO.getOrderId() + "");
                        detailBO.setBusiOrderNo(saleOrderAndTaskBO.getBusiOrderNo());
                        detailBO.setSaleOrderNo(saleOrderAndTaskBO.getBusiOrderNo());
                        detailBO.setSaleOrderId(saleOrderAndTaskBO.getSaleOrderId() + "");
                        detailBO.setPayAmount(saleOrderAndTaskBO.getPayAmount());
                        detailBO.setSubAccountNo(saleOrderAndTaskBO.getSubAccountNo());
                        detailBO.setUserId(saleOrderAndTaskBO.getUserId());
                        detailBO.setUserName(saleOrderAndTaskBO.getUserName());
                        //进行退款操作
                        dycProSaasInnerChangeAcctService.changeAccount(detailBO);
                        //完成任务
                        CompleteWithInstanceReqBO completeWithInstanceReqBO = new CompleteWithInstanceReqBO();
                        // taskInstId from the row names the workflow task to close; this step is
                        // reached only after cancel and refund have both returned without an
                        // exception.
                        completeWithInstanceReqBO.setTaskId(saleOrderAndTaskBO.getTaskInstId());
                        CompleteWithInstanceRespBO completeWithInstanceRespBO = osworkflowTaskCompleteAbilityService.completeWithInstanceByMq(completeWithInstanceReqBO);
                        // A non-0000 completion response throws into the catch below, so, like
                        // every other per-row failure, it is only logged.
                        if (!"0000".equals(completeWithInstanceRespBO.getRespCode())) {
                            throw new ZTBusinessException("处理电商确认预订单失败取消订单|调用流程中心完成任务失败: " + completeWithInstanceRespBO.getRespDesc());
                        }
                    } else {
                        throw new ZTBusinessException("处理电商确认预订单失败取消订单|调用能力平台取消电商订单失败: " + dycProBaseCallEsbUtilCancelRspBO.getResultMessage());
                    }
                } catch (Exception e) {
                    // The log line carries the order id, sale order id and exception message but
                    // no stack trace, and the loop then continues with the next row.
                    log.debug("处理电商确认预订单失败取消订单|取消订单失败, 订单ID: " + saleOrderAndTaskBO.getOrderId() + " 销售单ID: " + saleOrderAndTaskBO.getSaleOrderId() + " 失败原因: " + e.getMessage());
                }
            }
        }
        // Returned whenever the task query succeeded; it holds no per-row results, so a caller
        // cannot tell how many rows were cancelled.
        return new DycProSaasOrderDealEcReserveOrderCancelRspBO();
    }
}
