// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqAgrInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderCreateOrderServiceReqAgrInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
}
