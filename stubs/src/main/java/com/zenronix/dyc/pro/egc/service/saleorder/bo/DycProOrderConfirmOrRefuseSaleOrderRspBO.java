// Stand-in for the order service's sale order confirm/refuse response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseApiRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderConfirmOrRefuseSaleOrderRspBO extends DycProBaseApiRspBO {

    private static final long serialVersionUID = 6296881502787819343L;
}
