/*
 * Carries a sale order evaluation request on top of the inherited user info. It holds the target
 * sale order id, the key that picks the evaluation approval process, one base evaluation record
 * and a list of evaluated objects. Lombok equality compares only the fields declared here.
 */
package com.zenronix.dycpro.saas.order.saleOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.uec.common.bo.eva.EvaBaseInfoBO;
import com.zenronix.uec.common.bo.eva.EvaObjInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 销售单评价入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderSaleOrderEvaluateReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 6227662265646338911L;

    /**
     * 销售单id
     */
    private Long saleOrderId;

    /**
     * 评价审批流程key
     */
    private String createEvaProcessKey;

    /**
     * 评价基本信息
     */
    private EvaBaseInfoBO evaBaseInfo;

    /**
     * 评价对象信息
     */
    private List<EvaObjInfoBO> objInfoList;
}
