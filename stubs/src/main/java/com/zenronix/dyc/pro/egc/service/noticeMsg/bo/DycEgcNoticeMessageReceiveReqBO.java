// Stand-in for the order service's notice receiver (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycEgcNoticeMessageReceiveReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String receiverId;

    private String receiverName;
}
