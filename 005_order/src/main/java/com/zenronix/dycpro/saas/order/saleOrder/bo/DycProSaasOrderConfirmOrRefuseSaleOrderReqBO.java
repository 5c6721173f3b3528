/*
 * Request by which the business entity confirms or refuses a sale order. It names the order, the
 * sale order and the workflow task, and carries the outcome in confirmResult, along with a refusal
 * reason and confirmation attachments. Lombok @Data generates the accessors, equals and hashCode,
 * and user info is inherited from DycProBaseUserInfoBO.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderAccessoryBO;
import lombok.Data;

import java.util.List;

@Data
public class DycProSaasOrderConfirmOrRefuseSaleOrderReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = -807455511992003406L;
    /**
     * 经营主体确认结果
     */
    private Integer confirmResult;
    /**
     * 订单ID
     */
    private Long orderId;
    /**
     * 销售单Id
     */
    private Long saleOrderId;

    /**
     * 任务id
     */
    private String taskId;

    /**
     * 经营主体拒绝接单原因
     */
    private String refuseReason;

    /**
     * 经营主体确认单附件
     */
    private List<DycProSaasOrderAccessoryBO> confirmSaleOrderAccessoryList;

}
