// Stand-in for the commodity service's purchase authority query request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.purchaseAuth.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommPurchaseAuthListQryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orgPath;
}
