// Stand-in for the order service's BOM-order API: data object DycProBomOrderDispatchSchemeRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProBomOrderDispatchSchemeRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private String purOrgId;
    private String applyMobile;
    private String applyUserName;
    private String purRole;
    private String operationName;
    private String bomOrderNo;
    private String supplierName;
    private String selectedTime;
    private List<DycProBomOrderDispatchSchemeBO> dispatchSchemeList;
}
