/*
 * Response returned by searchProperty, carrying the filter groups in queryFilterList. Its equals
 * and hashCode also compare the inherited DycProBaseManageRspBO fields.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallSearchPropertyRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = 8995446104070246693L;

    private List<DycProSaasMallSearchFilterBO> queryFilterList;
}
