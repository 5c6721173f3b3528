// Stand-in for the order service's order-by-outside-id request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderQueryOrderByOutIdApiReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outObjId;

    private Integer objType;
}
