// Stand-in for the order service's BOM-order API: data object DycProBomOrderDetailPageReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBomOrderDetailPageReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderId;
    private String bomOrderNo;
    private String preSelect;
    private String isprofess;
    private Integer pageNo;
    private Integer pageSize;
    private String supplierNo;
    private String orderName;
}
