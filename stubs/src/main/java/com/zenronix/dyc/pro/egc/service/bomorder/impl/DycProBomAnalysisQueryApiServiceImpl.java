// Stand-in for the order service's BOM analysis API (outside code, not available here): records the query in DycProBomOrderStore.
package com.zenronix.dyc.pro.egc.service.bomorder.impl;

import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomAnalysisQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiReqBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomAnalysisQueryApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProBomAnalysisQueryApiServiceImpl implements DycProBomAnalysisQueryApiService {

    @Autowired
    private DycProBomOrderStore store;

    @Override
    public DycProBomAnalysisQueryApiRspBO queryBomAnalysisList(DycProBomAnalysisQueryApiReqBO reqBO) {
        store.record("queryBomAnalysisList", reqBO);
        return new DycProBomAnalysisQueryApiRspBO();
    }
}
