// Stand-in for the commodity service's SPU submit API (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.spu.api;

import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuReqBO;
import com.zenronix.dyc.pro.dmc.service.spu.bo.DycProCommSubmitSpuRspBO;

public interface DycProCommSubmitSpuService {

    DycProCommSubmitSpuRspBO submitSpu(DycProCommSubmitSpuReqBO reqBO);
}
