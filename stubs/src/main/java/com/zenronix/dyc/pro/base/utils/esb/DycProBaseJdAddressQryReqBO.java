// Stand-in for the maker's e-commerce supplier gateway (JD address check and lookup): data object DycProBaseJdAddressQryReqBO (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseJdAddressQryReqBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String address;
    private String hsn;
    private String url;
}
