// Stand-in for the order service's overdue-acceptance request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProAutoInspExpireOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
}
