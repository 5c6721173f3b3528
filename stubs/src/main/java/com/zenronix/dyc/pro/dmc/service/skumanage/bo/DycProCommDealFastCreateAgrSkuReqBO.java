// Stand-in for the commodity service's fast-create request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommDealFastCreateAgrSkuReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private List<Long> agrIds;

    private List<Long> agrItemIds;

    private DycProCommFastCreateSkuInfoBO fastCreateSkuInfo;

    private Boolean uccApproveOnShelveAgreementSwitch;

    private DycProCommAgrMainBO agrInfo;

    private List<DycProCommAgrItemBO> agrItemList;
}
