/*
 * Serializable row of the commodity audit list: one audit package with its business type, the SKU
 * ids sent for review, and who submitted it and when. Lombok @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.dycpro.saas.commodity.approve.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * 商品审核单信息
 */
@Data
public class DycProSaasCommPublicProcTaskInstBO implements Serializable {

    private static final long serialVersionUID = 3389127465500213976L;
    /**
     * 审核包id
     */
    private Long auditPackageId;
    /**
     * 业务类型
     */
    private String busiType;
    /**
     * 送审的skuID
     */
    private List<Long> skuIds;
    /**
     * 送审人名称
     */
    private String createOperName;
    /**
     * 送审时间
     */
    private Date createTime;
}
