// Stand-in for the commodity service's agreement SKU update answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommAgrSkuUpdateRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private Long skuId;

    private String busiType;

    private Long auditPackageId;
}
