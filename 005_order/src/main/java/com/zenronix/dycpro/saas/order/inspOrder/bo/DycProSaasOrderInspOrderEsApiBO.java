/*
 * Acceptance order record for settlement: its id and lines, the checker and check time, and three
 * amounts (other amount, other sale amount and mall settlement amount). It is the row type of the
 * settlement acceptance list page, and unset amounts are null.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 验收单信息
 */
@Data
public class DycProSaasOrderInspOrderEsApiBO implements Serializable {

    private static final long serialVersionUID = 7358220315210020709L;

    /**
     * 验收单id
     */
    private Long inspOrderId;

    /**
     * 验收明细
     */
    private List<DycProSaasEsIndexMappingInspOrderItemBO> inspItemList;

    /**
     * 核对人id
     */
    private Long checkOperId;

    /**
     * 核对人名称
     */
    private String checkOperName;

    /**
     * 核对时间
     */
    private Date checkTime;

    /**
     * 其他金额
     */
    private BigDecimal otherAmount;

    /**
     * 其他销售金额
     */
    private BigDecimal otherSaleAmount;

    /**
     * 商城结算金额
     */
    private BigDecimal mallSettleAmt;
}
