/*
 * Message payload for a commodity picture and text check. It names the object to check by id and
 * type, plus the scene code, the rule type and the inherited user info. The type fields are boxed
 * Integers, so an unset value is null.
 */
package com.zenronix.dycpro.saas.mq.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 商品图文校验消息参数
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DycProSaasCommDealSkuMsgForCheckParamBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -6609184723356190245L;
    /**
     * 校验对象id
     */
    private Long checkObjId;
    /**
     * 校验对象类型
     */
    private Integer checkObjType;
    /**
     * 校验场景编码
     */
    private String checkSceneCode;
    /**
     * 校验规则类型
     */
    private Integer checkRuleType;
}
