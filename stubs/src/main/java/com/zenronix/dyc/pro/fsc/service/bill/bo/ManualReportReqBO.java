// Stand-in for the finance service's bill report request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.bill.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class ManualReportReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String billCycle;

    private List<Long> orgIds;
}
