// Stand-in for the agreement service's detail answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProAgrDetailQryApiRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private DycProAgrMainApiBO agrInfo;
}
