// Stand-in for the commodity service's shop application request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.shop.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProShopSubmitShopApplyReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private String busiType;

    private Long shopId;

    private Long chngApplyId;

    private String shopName;
}
