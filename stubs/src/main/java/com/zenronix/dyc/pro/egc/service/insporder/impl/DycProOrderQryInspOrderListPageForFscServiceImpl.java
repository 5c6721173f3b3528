// Stand-in for the order service's acceptance order page query for settlement API (outside code, not available here): answers from DycProOrderStore.
package com.zenronix.dyc.pro.egc.service.insporder.impl;

import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.dyc.pro.egc.service.insporder.api.DycProOrderQryInspOrderListPageForFscService;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscReqBO;
import com.zenronix.dyc.pro.egc.service.insporder.bo.DycProOrderQryInspOrderListPageForFscRspBO;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProOrderQryInspOrderListPageForFscServiceImpl implements DycProOrderQryInspOrderListPageForFscService {

    @Autowired
    private DycProOrderStore store;

    @Override
    public synchronized DycProOrderQryInspOrderListPageForFscRspBO qryInspOrderListPageForFsc(DycProOrderQryInspOrderListPageForFscReqBO reqBO) {
        if (reqBO.getPageNo() == null || reqBO.getPageSize() == null || reqBO.getPageNo() < 1 || reqBO.getPageSize() < 1) {
            return fail("分页参数不能为空");
        }
        List<DycProOrderStore.InspOrder> all = store.inspOrders();
        int from = Math.min((reqBO.getPageNo() - 1) * reqBO.getPageSize(), all.size());
        DycProOrderQryInspOrderListPageForFscRspBO rspBO = new DycProOrderQryInspOrderListPageForFscRspBO();
        rspBO.setRows(all.subList(from, Math.min(from + reqBO.getPageSize(), all.size())));
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(all.size());
        rspBO.setTotal((all.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize());
        return rspBO;
    }

    private DycProOrderQryInspOrderListPageForFscRspBO fail(String desc) {
        DycProOrderQryInspOrderListPageForFscRspBO rspBO = new DycProOrderQryInspOrderListPageForFscRspBO();
        rspBO.setRespCode("8888");
        rspBO.setRespDesc(desc);
        return rspBO;
    }
}
