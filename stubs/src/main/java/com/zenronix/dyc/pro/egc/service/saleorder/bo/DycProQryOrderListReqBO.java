// Stand-in for the order service's by-order query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProQryOrderListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> orderIds;

    private Integer servState;
}
