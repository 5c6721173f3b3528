// Stand-in for the order service's cancel-application confirm/refuse response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.chngorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderSaleOrderItemApiBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderConfirmOrRefuseApplyCancelRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 6460113513499112538L;

    /**
     * 流程实例ID
     */
    private String procInstId;

    /**
     * 销售明细
     */
    private List<DycProOrderSaleOrderItemApiBO> saleItemList;

    /**
     * 额度回退信息
     */
    private DycProOrderCancelAllAccountBO accountBO;
}
