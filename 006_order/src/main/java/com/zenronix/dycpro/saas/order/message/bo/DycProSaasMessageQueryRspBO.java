/*
 * Reply to a message query or delete. It extends the generic external reply with a query time held
 * as text and an Integer isMore flag.
 */
package com.zenronix.dycpro.saas.order.message.bo;

import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQueryRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 消息查询/删除出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMessageQueryRspBO extends DycProSaasOrderQueryRspBO {

    private static final long serialVersionUID = 1L;

    /**
     * 查询时间
     */
    private String time;

    /**
     * 是否还有更多 0是 1否
     */
    private Integer isMore;
}
