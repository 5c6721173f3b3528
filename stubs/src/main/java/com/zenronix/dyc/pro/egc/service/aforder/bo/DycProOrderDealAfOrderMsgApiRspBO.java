// Stand-in for the order service's after-sale message handling response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import com.zenronix.dyc.pro.egc.service.saleorder.bo.DycProOrderCancelAllAccountBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderDealAfOrderMsgApiRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 8316683128348614853L;

    /**
     * 消息是否被消费
     */
    private Boolean consumeFlag;

    /**
     * 售后服务类型
     */
    private Integer servType;

    /**
     * 电商处理标识
     */
    private Integer ecDealFlag;

    /**
     * 售后明细
     */
    private List<DycProOrderDealAfOrderMsgAfOrderItemApiBO> msgAfOrderItemList;

    /**
     * 额度回退信息
     */
    private List<DycProOrderCancelAllAccountBO> cancelAllAccountList;
}
