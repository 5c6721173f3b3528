/*
 * Response of logging a product detail view. It declares no fields beyond the base response.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品详情浏览日志 出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasPutCommDetailInLogRspBO extends DycProBaseManageRspBO {
    private static final long serialVersionUID = 4417206318569302051L;
}
