/*
 * Request body for the scope-judge query. It adds lists of SKU IDs and agr IDs to what
 * DycProBaseUserInfoBO carries.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

import java.util.List;

/**
 * SAAS协议商品范围判断查询入参
 */
@Data
public class DycProSaasCommAgrScopeJudgeQryReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 7084400655618388283L;
    /**
     * 商品ID
     */
    private List<Long> skuIds;
    /**
     * 协议ID
     */
    private List<Long> agrIds;
}
