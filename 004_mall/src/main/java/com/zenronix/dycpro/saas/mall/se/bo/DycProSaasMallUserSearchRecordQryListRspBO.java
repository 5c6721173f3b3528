/*
 * Paged response of a user's search records. Each row is a SeUserSearchRecordBO from the search
 * base library, and the class declares nothing else.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import com.zenronix.se.base.ability.bo.SeUserSearchRecordBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户搜索记录 查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallUserSearchRecordQryListRspBO extends DycProBaseManagePageRspBO<SeUserSearchRecordBO> {
    private static final long serialVersionUID = -1730254475822119962L;
}
