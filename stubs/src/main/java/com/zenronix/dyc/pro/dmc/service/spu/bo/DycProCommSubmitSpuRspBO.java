// Stand-in for the commodity service's SPU submit answer (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.spu.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProCommSubmitSpuRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1L;

    private Long spuId;

    private List<Long> skuIds;

    private Long auditPackageId;
}
