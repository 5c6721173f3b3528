// Stand-in for the order service's address of a sale order (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProOrderOrdLogisticsRelaApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String contactName;

    private String contactMobile;

    private String contactFixPhone;

    private String contactEmail;

    private String contactProvinceId;

    private String contactCityId;

    private String contactCountyId;

    private String contactTownId;

    private String contactAddress;

    private String zipCode;
}
