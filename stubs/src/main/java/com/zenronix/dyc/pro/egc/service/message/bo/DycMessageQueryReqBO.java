// Stand-in for the order service's outbound message query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.message.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycMessageQueryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appCode;

    private String type;

    private String bomId;
}
