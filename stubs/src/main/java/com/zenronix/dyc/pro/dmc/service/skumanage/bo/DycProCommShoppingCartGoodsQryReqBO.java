// Stand-in for the commodity service's goods query request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.skumanage.bo;

import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommShoppingCartGoodsQryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean qrySpu;

    private Long spuId;

    private Long province;

    private Long city;

    private Long county;

    private Long town;

    private Integer returnType;

    private List<DycProCommShoppingCartGoodsBO> skuList;
}
