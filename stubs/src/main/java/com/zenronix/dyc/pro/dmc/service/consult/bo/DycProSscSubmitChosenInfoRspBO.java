// Stand-in for the consultation service's chosen-quotes response (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;

public class DycProSscSubmitChosenInfoRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
