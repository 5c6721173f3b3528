// Stand-in for the commodity service's pool's supplier links request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.pool.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProCommodityPoolRelationSupplierListQryReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long poolId;
}
