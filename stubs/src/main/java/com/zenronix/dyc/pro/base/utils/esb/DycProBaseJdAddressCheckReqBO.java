// Stand-in for the maker's e-commerce supplier gateway (JD address check and lookup): data object DycProBaseJdAddressCheckReqBO (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseJdAddressCheckReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String hsn;
    private String url;
    private Integer provinceId;
    private Integer cityId;
    private Integer countyId;
    private Integer townId;
}
