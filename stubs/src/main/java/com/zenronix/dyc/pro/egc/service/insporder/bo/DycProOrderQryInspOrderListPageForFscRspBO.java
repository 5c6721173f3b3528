// Stand-in for the order service's acceptance order page response (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageRspBO;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * acceptance order page response
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderQryInspOrderListPageForFscRspBO extends DycProBaseManagePageRspBO<DycProOrderStore.InspOrder> {

    private static final long serialVersionUID = 5603945682480339679L;
}
