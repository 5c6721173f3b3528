// Stand-in for the order service's after-sale confirm answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProOrderConfirmAfterOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;
}
