/*
 * Request to submit a shop application. busiType is a string where "1" means a new shop and "2"
 * means a change, and shopId is expected only for a change. Lombok's generated toString leaves out
 * the inherited user fields.
 */
package com.zenronix.dycpro.saas.shop.pool.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * @Description : 提交保存新建店铺入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasSubmitShopApplyReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -4417962830556721938L;
    /**
     * 业务类型（1 新增店铺 2 变更店铺）
     */
    private String busiType;
    /**
     * 店铺id（变更时传）
     */
    private Long shopId;
    /**
     * 店铺名称
     */
    private String shopName;
    /**
     * 店铺联系方式
     */
    private List<DycProShopContactsInfoBO> contactsInfoList;
}
