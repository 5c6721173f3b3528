// Stand-in for the user center's org list page answer (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UmcQryOrgInfoListPageRspBo extends DycProBaseManagePageRspBO<UmcOrgInfoBo> {

    private static final long serialVersionUID = 1L;

}
