// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailPageRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProBomOrderDetailPageRspBO extends DycProBaseApiRspBO {
    private static final long serialVersionUID = 1L;
    private String showFlag;
    private List<DycProBomOrderDetailBO> rows;
    private List<DycProBomOrderDetailBO> oldRows;
}
