// Stand-in for the commodity service's SKU query API (outside code, not available here): SKUs, pictures and properties of DycProCommStore.
package com.zenronix.dyc.pro.dmc.service.skumanage.impl;

import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProOrderQrySkuInfoService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoListRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySkuInfoRspBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProOrderQrySpuComponentPicBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProQrySkuPropertyInfoListRspBO;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

@Service
public class DycProOrderQrySkuInfoServiceImpl implements DycProOrderQrySkuInfoService {

    @Autowired
    private DycProCommStore store;

    @Override
    public DycProOrderQrySkuInfoListRspBO qrySkuDetail(DycProOrderQrySkuInfoReqBO reqBO) {
        DycProOrderQrySkuInfoListRspBO rspBO = new DycProOrderQrySkuInfoListRspBO();
        List<String> extSkuIds = new ArrayList<>();
        if (reqBO.getExtSkuId() != null) {
            extSkuIds.add(reqBO.getExtSkuId());
        }
        if (reqBO.getExtSkuIds() != null) {
            extSkuIds.addAll(reqBO.getExtSkuIds());
        }
        if (extSkuIds.isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("外部商品ID不能为空");
            return rspBO;
        }
        rspBO.setRows(store.getSkus().stream().filter(s -> extSkuIds.contains(s.getExtSkuId())).map(s -> {
            DycProOrderQrySkuInfoRspBO row = new DycProOrderQrySkuInfoRspBO();
            BeanUtils.copyProperties(s, row);
            row.setSkuPicInfoList(store.getSkuPics(s.getSkuId()).stream().map(url -> {
                DycProOrderQrySpuComponentPicBO pic = new DycProOrderQrySpuComponentPicBO();
                pic.setPicUrl(url);
                return pic;
            }).collect(Collectors.toList()));
            return row;
        }).collect(Collectors.toList()));
        return rspBO;
    }

    @Override
    public DycProQrySkuPropertyInfoListRspBO qrySkuInfoDetail(DycProOrderQrySkuInfoReqBO reqBO) {
        DycProQrySkuPropertyInfoListRspBO rspBO = new DycProQrySkuPropertyInfoListRspBO();
        if (reqBO.getSkuIds() == null || reqBO.getSkuIds().isEmpty()) {
            rspBO.setRespCode("8888");
            rspBO.setRespDesc("商品ID不能为空");
            return rspBO;
        }
        rspBO.setRows(reqBO.getSkuIds().stream().map(store::getSkuProperties).filter(Objects::nonNull).collect(Collectors.toList()));
        return rspBO;
    }
}
