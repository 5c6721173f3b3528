// Stand-in for the maker's e-commerce order cancel request (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProBaseCallEsbUtilCancelReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    private String orderId;

    private String hsn;
}
