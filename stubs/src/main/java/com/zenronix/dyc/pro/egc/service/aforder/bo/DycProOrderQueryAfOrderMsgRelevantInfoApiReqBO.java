// Stand-in for the order service's after-sale message related-info query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQueryAfOrderMsgRelevantInfoApiReqBO implements Serializable {

    private static final long serialVersionUID = 3678505501129558586L;

    /**
     * 外部售后服务单号
     */
    private String extAfId;
}
