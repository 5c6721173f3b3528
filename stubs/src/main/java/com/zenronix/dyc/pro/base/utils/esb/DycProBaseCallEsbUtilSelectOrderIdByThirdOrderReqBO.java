// Stand-in for the maker's e-commerce order-by-third-order query request (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProBaseCallEsbUtilSelectOrderIdByThirdOrderReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;

    private String hsn;

    private String thirdOrder;
}
