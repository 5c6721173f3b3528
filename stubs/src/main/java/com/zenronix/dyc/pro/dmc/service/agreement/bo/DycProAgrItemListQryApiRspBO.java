// Stand-in for the agreement service's item list answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrItemListQryApiRspBO extends DycProBaseManagePageRspBO<DycProAgrItemApiBO> {

    private static final long serialVersionUID = 1L;

}
