// Stand-in for the order service's after-sale message related-info query response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderQueryAfOrderMsgRelevantInfoApiRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 6904831427524240961L;

    /**
     * 售后单ID
     */
    private Long afOrderId;

    /**
     * 销售单ID
     */
    private Long saleOrderId;

    /**
     * 发货单ID
     */
    private Long shipOrderId;
}
