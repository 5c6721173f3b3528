/*
 * Reply for a dictionary data query. It has the same shape as the list reply: inherited response
 * fields plus rows.
 */
package com.zenronix.dycpro.saas.system.dictionary.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasSysQueryDictionaryDataRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 2950361745102387719L;

    private List<DycProSaasSysDictionaryDataBO> rows;
}
