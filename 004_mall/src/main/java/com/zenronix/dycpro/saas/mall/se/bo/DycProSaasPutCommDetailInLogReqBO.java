/*
 * Request to log a product detail view: the SKU viewed plus the search id and trace id. These are
 * the same ids the product search response returns, so the view can be tied back to that search.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 商品详情浏览日志 入参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasPutCommDetailInLogReqBO extends DycProBaseUserInfoBO {
    private static final long serialVersionUID = -5538412764024903176L;
    /**
     * 商品id
     */
    private Long skuId;
    /**
     * 搜索ID
     */
    private String searchId;
    /**
     * 链路ID
     */
    private String traceId;
}
