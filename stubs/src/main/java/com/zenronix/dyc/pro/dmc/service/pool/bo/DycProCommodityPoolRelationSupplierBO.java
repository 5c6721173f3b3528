// Stand-in for the commodity service's supplier linked to a pool (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommodityPoolRelationSupplierBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long supplierId;

    private Long relSkuNum;
}
