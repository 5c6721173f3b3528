// Stand-in for the order service's sale-order creation API: data object DycProOrderCreateOrderServiceReqAddressBO (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderCreateOrderServiceReqAddressBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String contactProvinceId;
    private String contactCityId;
    private String contactCountyId;
    private String contactTownId;
    private String contactAddress;
    private String contactName;
    private String contactMobile;
    private String contactFixPhone;
    private String contactEmail;
    private String zipCode;
}
