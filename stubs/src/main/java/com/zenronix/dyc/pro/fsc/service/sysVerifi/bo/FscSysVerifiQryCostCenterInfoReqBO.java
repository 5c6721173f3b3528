// Stand-in for the finance service's cost-centre query request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class FscSysVerifiQryCostCenterInfoReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> costCenterNoList;
}
