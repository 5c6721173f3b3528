// Stand-in for the user center's organisation list request (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class UmcQryOrgInfoListReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> orgIds;
}
