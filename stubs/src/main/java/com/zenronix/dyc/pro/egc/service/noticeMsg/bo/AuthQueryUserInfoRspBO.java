// Stand-in for the order service's supplier user (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class AuthQueryUserInfoRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;

    private String regAccount;
}
