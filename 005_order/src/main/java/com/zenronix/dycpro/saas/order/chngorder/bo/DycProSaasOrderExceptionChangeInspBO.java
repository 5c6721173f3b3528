/*
 * Groups one re-inspection order ID with its list of item-level changes. Each item carries a
 * change count, an add-or-remove type and the remaining inspection count.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * <p>复检列表实体</p>
 */
@Data
public class DycProSaasOrderExceptionChangeInspBO implements Serializable {

    private static final long serialVersionUID = 5746873830323022443L;
    /**
     * 复检单ID
     */
    private Long inspOrderId;

    /**
     * 复检单明细列表
     */
    private List<DycProSaasOrderExceptionChangeInspDetailBO> inspOrderItemList;
}
