// Stand-in for the maker's e-commerce supplier gateway (JD address check and lookup): data object DycProBaseJdAddressInfoBO (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseJdAddressInfoBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String provinceId;
    private String cityId;
    private String countyId;
    private String townId;
}
