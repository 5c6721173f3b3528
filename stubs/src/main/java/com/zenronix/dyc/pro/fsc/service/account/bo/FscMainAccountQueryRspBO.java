// Stand-in for the finance service's main-account query answer (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscMainAccountQueryRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private FscMainAccountInfoBO mainAccountInfo;
}
