// Stand-in for the commodity service's down-shelf answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommSkuDownShelveRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private Integer skuSource;

    private Long auditPackageId;
}
