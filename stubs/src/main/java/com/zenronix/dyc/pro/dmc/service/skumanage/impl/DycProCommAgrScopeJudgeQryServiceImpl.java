// Stand-in for the commodity service's agreement scope API (outside code, not available here): whether the asking org path lies in the held scope of each SKU's (or named) agreement.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommAgrScopeJudgeQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommAgrScopeJudgeQryRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;

@Service
public class DycProCommAgrScopeJudgeQryServiceImpl implements DycProCommAgrScopeJudgeQryService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProCommAgrScopeJudgeQryRspBO qryAgrScopeJudge(DycProCommAgrScopeJudgeQryReqBO reqBO) {
        DycProCommAgrScopeJudgeQryRspBO rspBO = new DycProCommAgrScopeJudgeQryRspBO();
        List<DycProCommAgrScopeJudgeBO> scopeList = new ArrayList<>();
        if (reqBO.getSkuIds() != null && !reqBO.getSkuIds().isEmpty()) {
            for (Long skuId : reqBO.getSkuIds()) {
                DycProCommShoppingCartGoodsInfoBO sku = store.getSku(skuId);
                if (sku == null) {
                    rspBO.setRespCode("8888");
                    rspBO.setRespDesc("商品【" + skuId + "】不存在");
                    return rspBO;
                }
                if (sku.getAgrId() != null) {
                    scopeList.add(judge(skuId, sku.getAgrId(), reqBO.getOrgPath()));
                }
            }
        } else if (reqBO.getAgrIds() != null && !reqBO.getAgrIds().isEmpty()) {
            for (Long agrId : reqBO.getAgrIds()) {
                scopeList.add(judge(null, agrId, reqBO.getOrgPath()));
            }
        } else {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("【商品ID】和【协议ID】不能都为空");
            return rspBO;
        }
        rspBO.setSkuAgrScopeList(scopeList);
        return rspBO;
    }

    private DycProCommAgrScopeJudgeBO judge(Long skuId, Long agrId, String orgPath) {
        List<String> scope = store.getAgrScope(agrId);
        boolean in = scope == null || (orgPath != null && scope.stream().anyMatch(orgPath::startsWith));
        DycProCommAgrScopeJudgeBO bo = new DycProCommAgrScopeJudgeBO();
        bo.setSkuId(skuId);
        bo.setAgrId(agrId);
        bo.setViewFlag(in);
        bo.setPurFlag(in);
        return bo;
    }
}
