// Stand-in for the order service's purchase-demand API: data object DycProQryPurOrderGoodsByBomReqBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.purorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProQryPurOrderGoodsByBomReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long bomOrderId;
}
