/*
 * Carries a request to confirm arrival of shipments: the sale order and order ids, a list of ship
 * order ids, receiver name, contact and remark, and accessory records; Lombok @Data generates
 * accessors.
 */
package com.zenronix.dycpro.saas.order.shipOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.order.order.bo.DycProSaasOrderAccessoryBO;
import lombok.Data;

import java.util.List;

@Data
public class DycProSaasOrderConfirmArrivalShipOrderReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 1846252821483429255L;

    private Long saleOrderId;

    private Long orderId;

    private Integer operType;

    private String receiverUser;

    private String receiverContact;

    private String receiverRemark;

    private List<DycProSaasOrderAccessoryBO> confirmArrivalAccessoryList;

    private List<Long> shipOrderIdList;

}
