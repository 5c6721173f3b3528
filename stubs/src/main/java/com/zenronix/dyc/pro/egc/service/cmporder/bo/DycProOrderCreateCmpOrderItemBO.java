// Stand-in for the order service's comparison order item (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderCreateCmpOrderItemBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String skuId;

    private List<DycProQrySkuStepPriceListRspBO> salePriceList;

    private String usageLevel;

    private String lifecycle;

    private String encapsulation;

    private String modelNo;

    private String brandName;

    private String batchNo;

    private String domesticLeadTime;

    private String domesticLeadType;

    private String packageName;

    private String productDescriptionText;
}
