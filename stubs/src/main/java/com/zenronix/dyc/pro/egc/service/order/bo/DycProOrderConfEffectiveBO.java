// Stand-in for the order service's stock-hold time limit of a supplier (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.order.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderConfEffectiveBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String supplierNo;

    private Long aging;
}
