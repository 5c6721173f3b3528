// Stand-in for the order service's acceptance order page query request (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.insporder.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManagePageReqBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DycProOrderQryInspOrderListPageForFscReqBO extends DycProBaseManagePageReqBO {

    private static final long serialVersionUID = 1800529130105848059L;
}
