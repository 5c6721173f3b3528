// Stand-in for the user center's organisation list answer (outside code, not available here).
package com.zenronix.dyc.umc.service.enterprise.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class UmcQryOrgInfoListRspBo extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<UmcEnterpriseInfoBo> rows;
}
