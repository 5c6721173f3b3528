/*
 * Response type for handling the external after-sale message. It adds no fields, so callers see
 * only what DycProBaseManageRspBO carries.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;

/**
 * <pre>
 * 描述：京东售后消息处理 售后主表 DealJdAfOrderMsg 响应报文单元
 * </pre>
 *
 */
@Data
public class DycProSaasOrderDealJdAfOrderMsgRspBO extends DycProBaseManageRspBO {


    private static final long serialVersionUID = -8083667543294467544L;
}
