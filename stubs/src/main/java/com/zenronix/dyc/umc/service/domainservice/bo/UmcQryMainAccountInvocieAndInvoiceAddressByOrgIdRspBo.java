// Stand-in for the user center's main-account invoice query response (outside code, not available here).
package com.zenronix.dyc.umc.service.domainservice.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseManageRspBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 按机构查询主账户发票及收票地址出参
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo extends DycProBaseManageRspBO {

    private static final long serialVersionUID = 1130595027278021812L;

    /**
     * 主账户发票信息
     */
    private UmcAccountInvoiceBo accountInvoiceBO;

    /**
     * 收票地址
     */
    private UmcInvoiceAddressBo umcInvoiceAddressBO;
}
