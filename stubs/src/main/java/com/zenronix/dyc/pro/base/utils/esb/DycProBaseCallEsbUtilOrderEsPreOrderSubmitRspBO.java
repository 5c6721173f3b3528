// Stand-in for the maker's e-commerce supplier gateway pre-order submit response (outside code, not available here).
package com.zenronix.dyc.pro.base.utils.esb;

import java.io.Serializable;
import lombok.Data;

/**
 * 电商预订单下单出参
 */
@Data
public class DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspBO implements Serializable {

    private static final long serialVersionUID = 3774753075723174837L;

    /**
     * 是否成功
     */
    private Boolean success;

    /**
     * 结果编码
     */
    private String resultCode;

    /**
     * 结果信息
     */
    private String resultMessage;

    /**
     * 下单结果
     */
    private DycProBaseCallEsbUtilOrderEsPreOrderSubmitRspResultBO result;
}
