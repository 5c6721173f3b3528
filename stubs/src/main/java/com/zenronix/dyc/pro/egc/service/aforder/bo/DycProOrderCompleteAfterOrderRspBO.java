// Stand-in for the order service's after-sale order complete response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderCompleteAfterOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 8542314320231952239L;

    /**
     * 售后服务类型
     */
    private Integer servType;

    /**
     * 退货明细
     */
    private List<DycProOrderFinishConfirmAfterOrderReturnInfoBO> returnInfoList;
}
