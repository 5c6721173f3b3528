// Stand-in for the order service's sale order page request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderQrySaleOrderListPageApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;

    private Integer evaluateState;

    private List<String> saleOrderStateList;
}
