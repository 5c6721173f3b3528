/*
 * Describes the change to one re-inspection order item. The change count and remaining inspection
 * count are BigDecimal, and the add-or-remove type is an Integer code whose values are not defined
 * here.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * <p>复检单明细表实体</p>
 */
@Data
public class DycProSaasOrderExceptionChangeInspDetailBO implements Serializable {

    private static final long serialVersionUID = -4564234543307831241L;
    /**
     * 复检单明细表ID
     */
    private Long inspOrderItemId;

    /**
     * 变更数
     */
    private BigDecimal chngCount;

    /**
     * 增减类型
     */
    private Integer addOrDelType;

    /**
     * 剩余复检次数
     */
    private BigDecimal remainInspNum;
}
