// Stand-in for the agreement service's confirm response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;

public class DycProAgrDealConfirmRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;
}
