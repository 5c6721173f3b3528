// Stand-in for the finance service's main-account query request (outside code, not available here).
package com.zenronix.dyc.pro.fsc.service.account.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class FscMainAccountQueryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long attributionCompanyId;
}
