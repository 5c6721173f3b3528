// Stand-in for the user center's main-account invoice data, by organisation (outside code, not available here).
package com.zenronix.dyc.umc.service.domainservice.impl;

import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo;
import org.springframework.stereotype.Component;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 主账户发票替身数据：各机构的主账户发票信息与收票地址（由测试放入）。
 */
@Component
public class UmcMainAccountInvoiceStore {

    private final Map<Long, UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo> invoices = new ConcurrentHashMap<>();

    /** 放入机构的主账户发票信息（测试用） */
    public void putInvoice(Long orgId, UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo invoice) {
        invoices.put(orgId, invoice);
    }

    public UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo getInvoice(Long orgId) {
        return orgId == null ? null : invoices.get(orgId);
    }
}
