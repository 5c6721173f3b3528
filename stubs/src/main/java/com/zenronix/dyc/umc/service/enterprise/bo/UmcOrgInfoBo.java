// Stand-in for the user center's organisation (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class UmcOrgInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private String orgType;

    private String orgStatus;

    private List<String> orgTagIdList;

    private Date createTime;

    private Long parentId;
}
