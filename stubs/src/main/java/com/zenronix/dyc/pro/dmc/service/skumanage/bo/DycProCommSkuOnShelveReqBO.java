// Stand-in for the commodity service's on-shelf request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommSkuOnShelveReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private String reason;

    private Integer operFlag;

    private List<DycProCommSkuInfoBO> skuInfoList;

    private Boolean isProModeOnShelveOtherSku;

    private Boolean approveOnShelveSwitch;
}
