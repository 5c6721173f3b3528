// Stand-in for the commodity service's SKU properties (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProCommSkuPropertyInfoRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private List<DycProQrySkuStepPriceInfoListRspBO> stepPrices;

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
