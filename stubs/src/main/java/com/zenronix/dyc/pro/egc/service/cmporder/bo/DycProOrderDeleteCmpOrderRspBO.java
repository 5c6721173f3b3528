// Stand-in for the order service's comparison order delete response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.cmporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderDeleteCmpOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 6820298103907227307L;
}
