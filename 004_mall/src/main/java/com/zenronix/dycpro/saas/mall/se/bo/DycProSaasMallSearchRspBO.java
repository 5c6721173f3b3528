/*
 * Paged product search response whose rows are search results, plus a trace id and a search id.
 * The product detail view log request carries the same pair of ids.
 */
package com.zenronix.dycpro.saas.mall.se.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 搜索商品出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class DycProSaasMallSearchRspBO extends DycProBaseManagePageRspBO<DycProSaasMallSearchResultBO> {
    private static final long serialVersionUID = -3215566297148103715L;
    /**
     * 链路ID
     */
    private String traceId;
    /**
     * 搜索ID
     */
    private String searchId;
}
