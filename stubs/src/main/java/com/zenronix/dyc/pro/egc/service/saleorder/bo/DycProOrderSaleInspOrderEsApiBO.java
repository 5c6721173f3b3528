// Stand-in for the order service's acceptance order of a sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class DycProOrderSaleInspOrderEsApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Date createTime;
}
