/*
 * Lombok @Data holder for the scope result of one skuId and agrId pair. viewFlag and purFlag start
 * as false, so an unset flag reads as denied rather than null.
 */
package com.zenronix.dycpro.saas.commodity.skumanage.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * SAAS协议商品范围判断结果
 */
@Data
public class DycProSaasCommAgrScopeJudgeBO implements Serializable {

    private static final long serialVersionUID = -7897906885007430684L;
    /**
     * 商品ID
     */
    private Long skuId;
    /**
     * 协议ID
     */
    private Long agrId;
    /**
     * 是否可查看
     */
    private Boolean viewFlag=false;
    /**
     * 是否可购买
     */
    private Boolean purFlag=false;
}
