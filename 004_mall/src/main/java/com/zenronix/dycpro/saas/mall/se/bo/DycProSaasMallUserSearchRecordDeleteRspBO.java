/*
 * Response of deleting a user's search records. It declares no fields beyond the base response.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户搜索记录 删除出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallUserSearchRecordDeleteRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = 2863148350237712865L;
}
