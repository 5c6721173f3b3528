/*
 * Carries only the BOM order number for a stock notice.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderBomStockNoticeBO implements Serializable {

    /**
     * BOM订单号
     */
    private String bomOrderNo;
}
