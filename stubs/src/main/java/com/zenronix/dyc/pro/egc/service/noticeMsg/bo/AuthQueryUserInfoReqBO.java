// Stand-in for the order service's supplier user query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class AuthQueryUserInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;
}
