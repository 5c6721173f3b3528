// Stand-in for the user center's organisation of a list answer (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import java.util.List;
import java.io.Serializable;
import lombok.Data;

@Data
public class UmcEnterpriseInfoBo implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgName;

    private String orgType;

    private String orgCode;

    private String orgTreePath;

    private List<UmcEnterpriseContactBo> enterpriseContactList;
}
