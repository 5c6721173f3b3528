// Stand-in for the commodity service's SPU edit submit API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.spu.api;

import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuEditRspBO;

public interface DycProCommSubmitSpuEditService {

    DycProCommSubmitSpuEditRspBO submitSpuEdit(DycProCommSubmitSpuEditReqBO reqBO);
}
