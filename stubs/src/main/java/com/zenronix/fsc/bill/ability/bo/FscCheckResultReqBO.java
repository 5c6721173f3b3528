// Stand-in for the finance center's check-import result query request (outside code, not available here).
package com.zenronix.fsc.bill.ability.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * 核对结果查询入参
 */
@Data
public class FscCheckResultReqBO implements Serializable {

    private static final long serialVersionUID = 8935963071719310390L;

    /**
     * 验收单ID
     */
    private List<Long> acceptIds;
}
