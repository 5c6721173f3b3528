// Stand-in for the order service's order list request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQrySaleOrderListReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNo;

    private Integer pageSize;

    private String updateTimeStr;

    private Integer delTag;

    private Integer cancelFlag;
}
