// Stand-in for the order service's comparison order query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProQueryCmpOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long cmpOrderId;

    private String cmpOrderNo;
}
