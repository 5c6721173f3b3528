/*
 * Request for agreeing to or refusing a cancellation application. It extends the shared user-info
 * base so the caller's identity travels with it, and it names the change order and its sale order,
 * the decision (1 agree, 2 refuse), the source, and the cancel and reject reasons.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

/**
 * <p>确认退订接口入参</p>
 */
@Data
public class DycProSaasOrderConfirmOrRefuseApplyCancelReqBO extends DycProBaseUserInfoBO {

    /**
     * Fixed serialVersionUID keeps serialized forms compatible between builds of this class.
     */
    private static final long serialVersionUID = 6303438869130394091L;
    /**
     * 变更单ID
     */
    private Long chngOrderId;

    /**
     * 退订申请关联的订单ID
     */
    private Long saleOrderId;

    /**
     * 操作类型 1 同意  2拒绝
     */
    private Integer operType;

    /**
     * 退订来源 0  小云接口 1 Saas订单
     */
    private Integer orderSource;

    /**
     * 退订原因
     */
    private String cancelReason;

    /**
     * 驳回原因
     */
    private String rejectReason;

}
