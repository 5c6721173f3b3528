// Stand-in for the order service's comparison order query answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycProQueryCmpOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private Long cmpOrderId;

    private String cmpOrderNo;

    private List<DycProOrderCreateCmpOrderItemBO> cmpOrderItemList;
}
