/*
 * Response of generating an acceptance order. It declares no fields beyond the base response.
 */
package com.zenronix.dycpro.saas.order.inspOrder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 验收单生成出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProSaasOrderCreateInspOrderRspBO extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 2133829950222183893L;
}
