// Stand-in for the order service's BOM-order API: data object DycProOrderBomExpireOrderRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderBomExpireOrderRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
}
