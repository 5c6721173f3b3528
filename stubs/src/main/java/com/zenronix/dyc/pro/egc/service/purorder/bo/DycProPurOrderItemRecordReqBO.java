// Stand-in for the order service's purchase-demand API: data object DycProPurOrderItemRecordReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProPurOrderItemRecordReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String purchaseCount;
    private String extSkuId;
    private Long purOrderItemId;

    private String purOrderId;

    private String skuId;

    private String skuCode;

    private String model;

    private String factoryBrand;

    private String supplierId;

    private String purchaseFee;
}
