/*
 * Stock-preparation notice whose only content is a BOM result payload, the same payload type the
 * BOM result message carries.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * BOM单备货通知入参（消息体 result 为 BOM单结果）
 */
@Data
public class DycProSaasOrderBomStockNoticeReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * BOM单结果
     */
    private DycProSaasOrderQueryBomResultMsgBO result;
}
