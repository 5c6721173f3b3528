// Stand-in for the maker's e-commerce supplier gateway (JD address check and lookup): data object DycProBaseJdAddressQryRspBO (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProBaseJdAddressQryRspBO implements Serializable {
    private static final long serialVersionUID = 1L;
    private Boolean success;
    private String resultMessage;
    private DycProBaseJdAddressInfoBO addressInfoBO;
}
