// Stand-in for the finance center's check-import result of one acceptance order (outside code, not available here).
package com.zenronix.fsc.bill.ability.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

/**
 * 验收单核对结果
 */
@Data
public class FscCheckResultBO implements Serializable {

    private static final long serialVersionUID = 153148213026553119L;

    /**
     * 验收单ID
     */
    private Long acceptOrderId;

    /**
     * 核对人ID
     */
    private Long operId;

    /**
     * 核对人名称
     */
    private String operName;

    /**
     * 核对时间
     */
    private Date checkTime;

    /**
     * 其他金额
     */
    private BigDecimal otherAmount;

    /**
     * 销售金额
     */
    private BigDecimal saleAmount;

    /**
     * 核对明细
     */
    private List<FscCheckResultItemRspBO> fscCheckResultItemRspBos;
}
