/*
 * Response for bulk SKU listing whose successFlag starts as true, so a response built without
 * setting it reports success.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.ToString;

/**
 * 手动选品产生的异步任务记录表下处理sku上架响应服务能力出参
 */
@Data
@ToString
public class DycProSaasCommDealFastCreateAgrSkuRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = -9179055550870215268L;

    // 处理结果 true:成功 false:失败
    private Boolean successFlag = true;

}
