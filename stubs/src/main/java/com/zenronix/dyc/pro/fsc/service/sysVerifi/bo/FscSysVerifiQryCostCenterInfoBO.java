// Stand-in for the finance service's cost centre (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.sysVerifi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscSysVerifiQryCostCenterInfoBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long costCenTerId;

    private String costCenTerNo;

    private String costCenTerName;
}
