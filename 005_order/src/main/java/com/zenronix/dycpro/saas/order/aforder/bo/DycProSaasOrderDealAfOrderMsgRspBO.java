/*
 * Response type for handling an after-sale order message. It declares no fields, so its whole
 * state comes from DycProBaseManageRspBO.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * <pre>
 * 描述：售后消息 售后主表 DealAfOrderMsg 响应报文单元
 * </pre>
 *
 */
@Data
public class DycProSaasOrderDealAfOrderMsgRspBO extends DycProBaseManageRspBO {


    private static final long serialVersionUID = 3327771947456616379L;
}
