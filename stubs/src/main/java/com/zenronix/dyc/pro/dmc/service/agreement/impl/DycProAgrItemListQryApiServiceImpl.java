// Stand-in for the agreement service's item list API (outside code, not available here): the held items of an agreement or by id, paged on request.
package com.zenronix.dyc.pro.dmc.service.agreement.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.agreement.api.DycProAgrItemListQryApiService;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemApiBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiReqBO;
import com.zenronix.dyc.pro.dmc.service.agreement.bo.DycProAgrItemListQryApiRspBO;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProAgrItemListQryApiServiceImpl implements DycProAgrItemListQryApiService {

    @Autowired
    private DycProAgrStore store;

    @Override
    public DycProAgrItemListQryApiRspBO qryAgrItemList(DycProAgrItemListQryApiReqBO reqBO) {
        DycProAgrItemListQryApiRspBO rspBO = new DycProAgrItemListQryApiRspBO();
        List<DycProAgrItemApiBO> items;
        if (reqBO.getAgrObjPrimaryId() != null) {
            Long agrId = store.getAgrId(reqBO.getAgrObjPrimaryId());
            if (agrId == null) {
                rspBO.setRespCode("8888");
                rspBO.setRespDesc("协议【" + reqBO.getAgrObjPrimaryId() + "】不存在");
                return rspBO;
            }
            items = store.getAgrItems(agrId);
            if (reqBO.getAgrItemIds() != null && !reqBO.getAgrItemIds().isEmpty()) {
                items = items.stream().filter(i -> reqBO.getAgrItemIds().contains(i.getAgrItemId())).collect(Collectors.toList());
            }
        } else if (reqBO.getAgrItemIds() != null && !reqBO.getAgrItemIds().isEmpty()) {
            items = reqBO.getAgrItemIds().stream().map(store::getAgrItem).filter(Objects::nonNull).collect(Collectors.toList());
        } else {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("协议ID和明细ID不能都为空");
            return rspBO;
        }
        items.sort((a, b) -> a.getAgrItemId().compareTo(b.getAgrItemId()));
        rspBO.setRecordsTotal(items.size());
        rspBO.setTotal(items.isEmpty() ? 0 : 1);
        rspBO.setPageNo(1);
        if (Boolean.TRUE.equals(reqBO.getPageFlag()) && reqBO.getPageNo() != null && reqBO.getPageSize() != null) {
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setTotal((items.size() + reqBO.getPageSize() - 1) / reqBO.getPageSize());
            items = items.stream().skip((long) (reqBO.getPageNo() - 1) * reqBO.getPageSize()).limit(reqBO.getPageSize()).collect(Collectors.toList());
        }
        rspBO.setRows(JSON.parseArray(JSON.toJSONString(items), DycProAgrItemApiBO.class));
        return rspBO;
    }
}
