// Stand-in for the order service's sale order cancel request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderCancelSaleOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1L;

    private String procInstId;

    private Long orderId;

    private Long saleOrderId;

    private Integer orderSource;

    private Integer cancelReasonFlag;

    private String cancelReason;

    private String setSaleOrderNoExt;
}
