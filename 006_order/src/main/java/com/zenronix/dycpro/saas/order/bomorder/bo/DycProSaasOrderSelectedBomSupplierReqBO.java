/*
 * Extends the order-creation request with a supplier choice for BOM items: an all flag, the chosen
 * detail ids, a supplier code and an order flag.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderCreateOrderReqBO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import java.util.List;

/**
 * Because callSuper is false, equals and hashCode compare only these four fields and ignore the
 * inherited order fields.
 */
@EqualsAndHashCode(callSuper = false)
@ToString
public class DycProSaasOrderSelectedBomSupplierReqBO extends DycProSaasOrderCreateOrderReqBO {
    private static final long serialVersionUID = 1L;
    @EqualsAndHashCode.Include
    @Getter
    @Setter
    private String allFlag;
    @EqualsAndHashCode.Include
    @Getter
    @Setter
    private List<String> detailIds;
    @EqualsAndHashCode.Include
    @Getter @Setter
    private String supplierCode;

    @EqualsAndHashCode.Include
    @Getter @Setter
    private String orderFlag;
}
