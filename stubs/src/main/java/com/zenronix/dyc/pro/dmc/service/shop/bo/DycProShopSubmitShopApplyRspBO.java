// Stand-in for the commodity service's shop application answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProShopSubmitShopApplyRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private Long shopApplyId;

    private String applyStatus;
}
