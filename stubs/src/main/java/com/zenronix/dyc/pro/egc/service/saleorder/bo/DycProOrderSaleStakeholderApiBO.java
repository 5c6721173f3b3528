// Stand-in for the order service's parties of a sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderSaleStakeholderApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String supId;

    private String purCompanyId;

    private String purCompanyName;

    private String purOrgId;

    private String purOrgName;

    private String purUserId;

    private String purName;

    private String proId;
    private String proName;
}
