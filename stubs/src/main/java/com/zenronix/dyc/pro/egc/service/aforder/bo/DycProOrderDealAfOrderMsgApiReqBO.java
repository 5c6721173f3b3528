// Stand-in for the order service's after-sale message handling request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDealAfOrderMsgApiReqBO implements Serializable {

    private static final long serialVersionUID = 3641936907415684953L;

    /**
     * 外部售后服务单号
     */
    private String extAfId;

    /**
     * 电商处理标识
     */
    private Integer ecDealFlag;

    /**
     * 电商推送时间
     */
    private String ecPushTime;
}
