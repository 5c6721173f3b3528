// Stand-in for the maker's e-commerce order-by-third-order query answer (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProBaseCallEsbUtilSelectOrderIdByThirdOrderRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean success;

    private String resultCode;

    private String resultMessage;

    private String result;
}
