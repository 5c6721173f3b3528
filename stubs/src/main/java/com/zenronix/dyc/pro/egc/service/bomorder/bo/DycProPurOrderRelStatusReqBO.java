// Stand-in for the order service's BOM-order API: data object DycProPurOrderRelStatusReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProPurOrderRelStatusReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String bomOrderNo;
    private String status;
    private String description;
}
