// Stand-in for the order service's delivered-parcel result (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.shiporder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderVoteOrderResultApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private Integer orderType;
}
