/*
 * Monthly billing result that adds nothing to the inherited response fields. Equality still
 * compares those fields since callSuper is true.
 */
package com.zenronix.dycpro.saas.order.bill.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 月出账 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasFscBillReportRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;
}
