// Stand-in for the order service's BOM-order API: data object DycProBomOrderResultDetailRspBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProBomOrderResultDetailRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private List<DycProBomOrderDetailBO> detailList;
    private String supId;
    private String supName;
    private Integer recordsTotal;
}
