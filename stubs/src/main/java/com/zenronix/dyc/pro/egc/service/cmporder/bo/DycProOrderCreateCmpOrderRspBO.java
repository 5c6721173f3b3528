// Stand-in for the order service's comparison order create response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderCreateCmpOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1147587421865291105L;

    /**
     * 比选单ID
     */
    private Long cmpOrderId;

    /**
     * 比选单编号
     */
    private String cmpOrderNo;
}
