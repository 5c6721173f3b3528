/*
 * Requests deletion of search records by string ID, with the user context inherited from the base
 * user info object.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 用户搜索记录 删除
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallUserSearchRecordDeleteReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = -4610569532711534150L;
    private List<String> recordIds;
}
