// Stand-in for the finance center's check-import result line (outside code, not available here).
package com.zenronix.fsc.bill.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

/**
 * 核对结果明细
 */
@Data
public class FscCheckResultItemRspBO implements Serializable {

    private static final long serialVersionUID = 3432003041657010372L;

    /**
     * 单品ID
     */
    private Long skuId;

    /**
     * 数量
     */
    private BigDecimal num;

    /**
     * 其他数量
     */
    private BigDecimal otherNum;

    /**
     * 备注
     */
    private String remark;
}
