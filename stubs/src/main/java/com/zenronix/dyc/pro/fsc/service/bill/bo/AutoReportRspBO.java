// Stand-in for the finance service's bill report answer (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.bill.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AutoReportRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
