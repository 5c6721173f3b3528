/*
 * Request for listing SKUs in bulk from agreements, adding agreement ids, optional item ids and
 * shared fast-create settings to the base user info.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.ToString;

import java.util.List;

/**
 * 手动选品产生的异步任务记录表下处理sku上架请求服务能力入参
 */
@Data
@ToString
public class DycProSaasCommDealFastCreateAgrSkuReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 305042181347413531L;

    private List<Long> agrIds;
    // 不传明细id，批量上架所有明细
    private List<Long> agrItemIds;
    /**
     * These settings are one object, so every listed item shares them.
     */
    private DycProSaasCommFastCreateSkuInfoApiBO fastCreateSkuInfo;
}
