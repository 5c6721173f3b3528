// Stand-in for the commodity service's agreement SKU create request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommAgrSkuCreateReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private Integer operType;

    private Integer miniFlag;

    private DycProCommAgrSkuBO createSkuInfo;

    private Boolean uccApproveOnShelveAgreementSwitch;
}
