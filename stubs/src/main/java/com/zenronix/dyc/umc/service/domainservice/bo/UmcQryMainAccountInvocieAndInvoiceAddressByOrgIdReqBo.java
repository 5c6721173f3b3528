// Stand-in for the user center's main-account invoice query request (outside code, not available here).
package com.zenronix.dyc.umc.service.domainservice.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 按机构查询主账户发票及收票地址入参
 */
@Data
public class UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo implements Serializable {

    private static final long serialVersionUID = 8752491423675646615L;

    /**
     * 机构ID
     */
    private Long orgId;
}
