/*
 * Holds an item's parameters: its id and main item id, name, quantity, description, type code and
 * actual paid price.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * saas订单商品参数信息
 */
@Data
public class DycProSaasOrderWareDetailInfoBO implements Serializable {
    private static final long serialVersionUID = 5544778522742546857L;
    //商品ID
    private Long wareId;
    //主商品ID
    private Long mainWareId;
    //商品名称
    private String wareName;
    //商品数量
    private Integer wareNum;
    //商品描述
    private String wareDescribe;
    //商品实际成交价格
    private BigDecimal payPrice;
    //商品类型
    private Integer wareType;


}
