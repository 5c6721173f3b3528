// Stand-in for the commodity service's SKU detail (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderQrySkuInfoRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String extSkuId;

    private String skuName;

    private List<DycProOrderQrySpuComponentPicBO> skuPicInfoList;

    private String skuCode;

    private Integer skuStatus;

    private String skuStatusStr;

    private Integer bansFlag;

    private Long supplierId;

    private String supplierName;

    private List<DycProOrderQryStepPriceBO> stepPriceList;
}
