// Stand-in for the commodity service's stock deduct/return request (outside code, not available here).
package com.zenronix.dyc.pro.dmc.service.stock.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProCommSkuStockDeductReqBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 变动类型，见 DmcCommSkuStockInfoRecordsChangeType */
    private Integer changeType;

    /** 业务类型 */
    private Integer businessType;

    /** 变动明细 */
    private List<DycProCommSkuStockDeductBO> deductBOList;
}
