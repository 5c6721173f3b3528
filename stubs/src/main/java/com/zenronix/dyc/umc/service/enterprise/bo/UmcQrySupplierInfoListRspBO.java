// Stand-in for the user center's organisation API: data object UmcQrySupplierInfoListRspBO (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class UmcQrySupplierInfoListRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private List<UmcEnterpriseInfoBo> rows;
}
