// Stand-in for the finance service's sub-account list answer (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.subaccount.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscQrySubAccountListRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private List<FscQrySubAccountBO> dataList;
}
