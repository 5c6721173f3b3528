/*
 * Serializable bean for one after-sales line: the shipped item id, the returned quantity as a
 * BigDecimal and the external line id, with accessors generated by Lombok.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class DycProSaasOrderAfterOrderItemBO implements Serializable {

    private static final long serialVersionUID = 7285322303866022476L;

    private Long shipOrderItemId;

    /**
     * 退货数量
     */
    private BigDecimal returnCount;

    /**
     * 外部单行Id
     */
    private String extAfId;
}
