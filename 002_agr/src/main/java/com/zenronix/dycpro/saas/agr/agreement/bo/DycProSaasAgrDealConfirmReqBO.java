/*
 * Request data holding an agreement id, a change application id and integer codes for handling
 * type and handler type, plus inherited user fields.
 */
package com.zenronix.dycpro.saas.agr.agreement.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;

/**
 * 协议处理处理引入请求BO
 */
@Data
public class DycProSaasAgrDealConfirmReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = 472030092046889726L;
    /**
     * 协议id
     */
    private Long agrObjPrimaryId;
    /**
     * 变更id
     */
    private Long chngApplyId;
    /**
     * 处理状态类型
     */
    private Integer confirmType;
    /**
     * 处理人类型
     */
    private Integer operType;
}
