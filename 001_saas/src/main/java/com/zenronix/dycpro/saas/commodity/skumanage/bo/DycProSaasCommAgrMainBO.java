/*
 * Serializable Lombok @Data holder for an agr's main record. It carries IDs, codes and names,
 * integer-coded type, mode and trade mode, the signing and validity dates, and the supplier.
 * Lombok generates the accessors, equals, hashCode and toString.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * SAAS协议主体信息
 */
@Data
public class DycProSaasCommAgrMainBO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java serialization compatible across builds, as long as any
     * field changes stay compatible.
     */
    private static final long serialVersionUID = -3547404115711187503L;
    /**
     * 协议ID
     */
    private Long agrId;
    /**
     * 协议类型
     */
    private Integer agrType;
    /**
     * 个性化协议编号
     */
    private String agrCode;
    /**
     * 个性化协议名称
     */
    private String agrName;
    /**
     * 个性化协议编码
     */
    private String enAgrCode;
    /**
     * 个性化协议模式
     */
    private Integer agrMode;
    /**
     * 交易模式
     */
    private Integer tradeMode;
    /**
     * 协议签订日期
     */
    private Date agrSignDate;
    /**
     * 合同开始时间
     */
    private Date effDate;
    /**
     * 合同结束时间
     */
    private Date expDate;
    /**
     * 供应商ID
     */
    private Long supplierId;
    /**
     * 供应商名称
     */
    private String supplierName;
}
