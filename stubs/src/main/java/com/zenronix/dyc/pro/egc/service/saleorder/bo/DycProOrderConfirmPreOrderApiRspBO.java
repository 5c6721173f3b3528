// Stand-in for the order service's pre-order confirm answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderConfirmPreOrderApiRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private String subAccountNo;

    private String busiOrderId;

    private String payAmount;

    private String busiOrderNo;

    private String busiCategory;

    private String userId;

    private String userName;

    private String saleOrderId;

    private String saleOrderNo;

    private Map<String,Object> variables;
}
