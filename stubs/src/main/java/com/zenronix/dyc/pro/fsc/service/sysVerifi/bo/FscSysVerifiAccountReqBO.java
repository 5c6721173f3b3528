// Stand-in for the finance service's reconciliation record (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class FscSysVerifiAccountReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date createTime;

    private Integer status;

    private List<FscSysVerifiAccountDetailReqBO> detailReqBOList;
}
