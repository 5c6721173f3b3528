// Stand-in for the maker's e-commerce order cancel answer (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

@Data
public class DycProBaseCallEsbUtilCancelRspBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean success;

    private String resultCode;

    private String resultMessage;
}
