// Stand-in for the order service's stock-hold time limit query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.order.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQueryConfEffectiveListApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String effectiveCode;
}
