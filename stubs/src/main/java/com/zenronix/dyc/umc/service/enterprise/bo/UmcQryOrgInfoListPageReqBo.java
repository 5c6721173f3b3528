// Stand-in for the user center's org list page request (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class UmcQryOrgInfoListPageReqBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private List<Long> orgIds;

    private List<Long> notInOrgIds;

    private String orgStatus;

    private String orgType;

    private List<String> orgTagIdList;

    private String orderBy;

    private Integer pageNo;

    private Integer pageSize;
}
