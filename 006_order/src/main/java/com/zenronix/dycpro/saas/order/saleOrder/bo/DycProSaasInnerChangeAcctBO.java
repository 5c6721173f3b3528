package com.zenronix.dycpro.saas.order.saleOrder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 内部调用，减账 ReqBO
 *
 */
@Data
public class DycProSaasInnerChangeAcctBO implements Serializable {

    /**
     * 子账户账号 subAccountNo
     */
    private String subAccountNo;

    /**
     * 实际支付金额（也就是：减账金额） payAmount
     */
    private String payAmount;

    /**
     * 减账标记  false没有减账 true 已经减账
     */
    private boolean cutFLag;

    /**
     * 减账标记String形式
     */
    private String cutFLagStr;

    /**
     * 业务单据id
     */
    private String busiOrderId;

    /**
     * 业务单据编码
     */
    private String busiOrderNo;

    /**
     * 销售单编码（单号）
     */
    private String saleOrderNo;

    /**
     * 销售单id
     */
    private String saleOrderId;

    /**
     * 业务类型
     * 1:采购单
     */
    private Integer busiOrderType;

    /**
     * 业务品类
     * 1：B2B；2：B2C；；
     */
    private Integer busiCategory;

    /**
     * 用户ID
     */
    private String userId;

    /**
     * 用户名称
     */
    private String userName;

    /**
     * 应付金额
     */
    private BigDecimal orderAmount;

    /**
     * 子账户id
     */
    private String subAccountId;

}
