// Stand-in for the order service's outbound message delete request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.message.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycMessageDeleteReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appCode;

    private String msgId;
}
