/*
 * Holds one supplier's quote on an inquiry, as sent in the confirm-result request. It covers the
 * round, the supplier and contact, the amount and fees, the status and timing, and any
 * cancellation. Lombok's @Data generates the accessors, equals and hashCode, and Serializable lets
 * the quote travel inside serialized requests.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class DycProSaasSscConsultQuoteInfoBO implements Serializable {

    private static final long serialVersionUID = -2990528394587734279L;
    // 询价报价主表id
    private Long quoteId;
    // 主表id
    private Long consultId;
    // 询价轮数
    private Integer quoteTurn;
    // 询价轮数文本
    private String quoteTurnStr;
    // 报价次数
    private Integer quoteTimes;
    // 供应商id
    private Long supplierId;
    // 供应商名称
    private String supplierName;
    // 报价次数
    private Long quoteCount;
    // 报价总金额
    private Integer quoteTotalAmount;
    // 报价状态
    private Integer quoteStatus;
    // 报价状态文本
    private String quoteStatusStr;
    // 报价时间
    private Date quoteTime;
    // 撤单原因
    private String cancelQuoteReason;
    // 撤单时间
    private Date cancelTime;
    // 删除标志
    private Integer delFlag;
    // 联系人
    private String contactName;
    // 联系电话
    private String contactPhone;
    // 运费
    private Integer dropFee;
    // 优惠率
    private Integer discountRate;

}
