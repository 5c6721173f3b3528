// Stand-in for the finance center's check-import result query response (outside code, not available here).
package com.zenronix.fsc.bill.ability.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 核对结果查询出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class FscCheckResultRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 3244077482879972959L;

    /**
     * 核对结果
     */
    private List<FscCheckResultBO> fscCheckResultBOList;
}
