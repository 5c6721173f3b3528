// Stand-in for the commodity service's SPU submit request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommSubmitSpuReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private String spuName;

    private List<DycProCommSpuSkuBO> skuList;

    private Boolean uccApproveOnShelveAgreementSwitch;
}
