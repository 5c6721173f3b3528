// Stand-in for the order service's JD split result (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDealJdSplitOrderMsgApiResultBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pOrder;
}
