// Stand-in for the order service's sale orders with open tasks page request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQrySaleOrderAndTaskListPageApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;

    private String stepCode;

    private Integer finishTag;

    private Integer orderSource;
}
