/*
 * Paged request for a user's search records. It adds no filters beyond the inherited paging and
 * user fields.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户搜索记录 查询
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallUserSearchRecordQryListReqBO extends DycProBaseManagePageReqBO {
    private static final long serialVersionUID = 6129804877133402218L;
}
