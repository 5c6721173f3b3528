// Stand-in for the user center's organisation API: data object UmcQryOrgInfoDetailReqBo (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class UmcQryOrgInfoDetailReqBo implements Serializable {
    private static final long serialVersionUID = 1L;
    private Long orgId;
}
