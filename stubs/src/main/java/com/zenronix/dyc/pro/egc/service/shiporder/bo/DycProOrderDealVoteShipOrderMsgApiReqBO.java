// Stand-in for the order service's delivered-parcel message request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderDealVoteShipOrderMsgApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mqMsgId;

    private String traceId;

    private String time;

    private DycProOrderVoteOrderResultApiBO result;
}
