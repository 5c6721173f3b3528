// Stand-in for the order service's comparison order create request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class DycProOrderCreateCmpOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1875672106259957864L;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 比选明细
     */
    private List<DycProOrderCmpOrderItemBO> cmpOrderItemList;
}
