/*
 * Request to create a comparison order from a list of cart-based lines. Because callSuper is
 * false, equals and hashCode ignore the inherited user info and compare only the line list.
 */
package com.zenronix.dycpro.saas.order.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 比选单创建入参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderCreateCmpOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1417744424125078524L;

    /**
     * 比选明细
     */
    private List<DycProSaasOrderCreateCmpOrderItemBO> cmpOrderItemList;
}
