// Stand-in for the order service's cancelled order account return (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DycProOrderCancelAllAccountBO implements Serializable {

    private static final long serialVersionUID = 5056748164851879033L;

    /**
     * 销售单ID
     */
    private String saleOrderId;

    /**
     * 销售单编号
     */
    private String saleOrderNo;

    /**
     * 业务单据类型
     */
    private Integer busiOrderType;

    /**
     * 业务类别
     */
    private Integer busiCategory;

    /**
     * 订单金额
     */
    private BigDecimal orderAmount;

    /**
     * 回退金额
     */
    private String payAmount;

    /**
     * 回退金额
     */
    private BigDecimal payAmountDecimal;

    /**
     * 子账户编号
     */
    private String subAccountNo;

    /**
     * 业务单据ID
     */
    private String busiOrderId;

    /**
     * 业务单据编号
     */
    private String busiOrderNo;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 是否整单 1整单 0部分
     */
    private String flagAll;
}
