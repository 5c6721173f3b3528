// Stand-in for the user center's main-account invoice query API (outside code, not available here): answers from UmcMainAccountInvoiceStore.
package com.zenronix.dyc.umc.service.domainservice.impl;

import com.zenronix.dyc.umc.service.domainservice.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdService;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo;
import com.zenronix.dyc.umc.service.domainservice.bo.UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdServiceImpl implements UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdService {

    @Autowired
    private UmcMainAccountInvoiceStore store;

    @Override
    public UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo qryMainAccountInvocieAndInvoiceAddressByOrgId(UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdReqBo reqBo) {
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo invoice = store.getInvoice(reqBo.getOrgId());
        UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo rspBo = new UmcQryMainAccountInvocieAndInvoiceAddressByOrgIdRspBo();
        if (invoice == null) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("机构[" + reqBo.getOrgId() + "]的主账户不存在");
            return rspBo;
        }
        rspBo.setAccountInvoiceBO(invoice.getAccountInvoiceBO());
        rspBo.setUmcInvoiceAddressBO(invoice.getUmcInvoiceAddressBO());
        return rspBo;
    }
}
