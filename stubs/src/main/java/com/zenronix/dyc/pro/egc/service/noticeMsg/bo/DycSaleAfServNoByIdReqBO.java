// Stand-in for the order service's after-sale number query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycSaleAfServNoByIdReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long shipOrderId;

    private Long afOrderId;
}
