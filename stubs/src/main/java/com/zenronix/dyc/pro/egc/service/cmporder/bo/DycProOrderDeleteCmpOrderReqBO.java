// Stand-in for the order service's comparison order delete request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDeleteCmpOrderReqBO implements Serializable {

    private static final long serialVersionUID = 5397019599049526222L;

    /**
     * 比选单编号
     */
    private String cmpOrderNo;
}
