// Stand-in for the shop service's application API (outside code, not available here): keeps new/change applications (a change must name a held shop) and commits them into approval.
package com.zenronix.dyc.pro.dmc.service.shop.impl;

import com.zenronix.dyc.pro.dmc.service.shop.api.DycProShopSubmitApplyService;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyReqBO;
import com.zenronix.dyc.pro.dmc.service.shop.bo.DycProShopSubmitShopApplyRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.impl.DycProCommStore;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DycProShopSubmitApplyServiceImpl implements DycProShopSubmitApplyService {

    /** Application status: 草稿, 审批中. */
    private static final String DRAFT = "0";
    private static final String AUDITING = "1";

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProShopSubmitShopApplyRspBO createShopApply(DycProShopSubmitShopApplyReqBO reqBO) {
        DycProShopSubmitShopApplyRspBO rspBO = new DycProShopSubmitShopApplyRspBO();
        if ("2".equals(reqBO.getBusiType()) ? !store.hasShop(reqBO.getShopId()) : reqBO.getShopName() == null) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("2".equals(reqBO.getBusiType()) ? "店铺【" + reqBO.getShopId() + "】不存在" : "【店铺名称】不能为空");
            return rspBO;
        }
        Long shopApplyId = store.newId();
        store.putShopApply(shopApplyId, reqBO, DRAFT);
        rspBO.setShopApplyId(shopApplyId);
        rspBO.setApplyStatus(DRAFT);
        return rspBO;
    }

    @Override
    public DycProShopSubmitShopApplyRspBO commitShopApply(DycProShopSubmitShopApplyReqBO reqBO) {
        DycProShopSubmitShopApplyRspBO rspBO = new DycProShopSubmitShopApplyRspBO();
        if (!DRAFT.equals(store.getShopApplyStatus(reqBO.getChngApplyId()))) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("店铺申请单【" + reqBO.getChngApplyId() + "】不存在或已提交");
            return rspBO;
        }
        store.putShopApply(reqBO.getChngApplyId(), store.getShopApply(reqBO.getChngApplyId()), AUDITING);
        rspBO.setShopApplyId(reqBO.getChngApplyId());
        rspBO.setApplyStatus(AUDITING);
        return rspBO;
    }
}
