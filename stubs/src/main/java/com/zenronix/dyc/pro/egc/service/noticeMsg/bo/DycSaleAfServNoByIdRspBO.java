// Stand-in for the order service's after-sale number query answer (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.noticeMsg.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import java.io.Serializable;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DycSaleAfServNoByIdRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 1L;

    private String saleOrderNo;

    private String afServCode;

    private String createOperId;

    private String createOperName;
}
