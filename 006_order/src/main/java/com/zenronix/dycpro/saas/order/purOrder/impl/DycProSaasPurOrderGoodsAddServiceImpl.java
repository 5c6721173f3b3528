/*
 * Adds one SKU to a purchase requisition order over an HTTP POST endpoint, merging with an
 * existing line when one is found. The handler first asks the order service whether the SKU
 * already sits on the order, then queries the goods center for SKU details by region and asks the
 * purchase-authority service about buy rights. It applies a fixed chain of sale, stock, ban and
 * authority checks. The first check that fails returns code 8888 with a message. Only a SKU that
 * passes every check is recorded, and the response then carries 0000.
 */
package com.zenronix.dycpro.saas.order.purOrder.impl;

import cn.hutool.core.convert.Convert;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyReqBO;
import com.zenronix.dyc.pro.dmc.service.pool.bo.DycProCommPurchaseAuthByBuyRspBO;
import com.zenronix.dyc.pro.dmc.service.purchaseAuth.api.DycProCommPurchaseAuthByBuyService;
import com.zenronix.dyc.pro.dmc.service.skumanage.api.DycProCommShoppingCartGoodsQryService;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsInfoBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryReqBO;
import com.zenronix.dyc.pro.dmc.service.skumanage.bo.DycProCommShoppingCartGoodsQryRspBO;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderAddItemCheckService;
import com.zenronix.dyc.pro.egc.service.purorder.api.DycProPurOrderItemRecordService;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckReqBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderAddItemCheckRspBO;
import com.zenronix.dyc.pro.egc.service.purorder.bo.DycProPurOrderItemRecordReqBO;
import com.zenronix.dycpro.saas.order.constant.DycProSaasOrderConstant;
import com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsAddService;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsAddReqBO;
import com.zenronix.dycpro.saas.order.purOrder.bo.DycProSaasPurOrderGoodsAddRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 平台版添加采购需求单商品项目实现类
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.purOrder.api.DycProSaasPurOrderGoodsAddService")
@Slf4j
public class DycProSaasPurOrderGoodsAddServiceImpl implements DycProSaasPurOrderGoodsAddService {

    /**
     * Remote services injected by Spring; each is called once per request, in the order shown in
     * addPurOrderGoods.
     */
    @Autowired
    private DycProCommPurchaseAuthByBuyService dycProCommPurchaseAuthByBuyService;

    @Autowired
    private DycProCommShoppingCartGoodsQryService dycProCommShoppingCartGoodsQryService;

    @Autowired
    private DycProPurOrderAddItemCheckService dycProPurOrderAddItemCheckService;

    @Autowired
    private DycProPurOrderItemRecordService dycProPurOrderItemRecordService;

    @Override
    @PostMapping("addPurOrderGoods")
    public DycProSaasPurOrderGoodsAddRspBO addPurOrderGoods(@RequestBody DycProSaasPurOrderGoodsAddReqBO reqBO) {
        DycProPurOrderAddItemCheckReqBO checkReqBO = new DycProPurOrderAddItemCheckReqBO();
        checkReqBO.setPurOrderId(reqBO.getPurOrderId());
        checkReqBO.setSkuId(reqBO.getSkuId());
        // The result may be null; a non-null result means the SKU is already on the order, and its
        // count and item id are reused when recording below.
        DycProPurOrderAddItemCheckRspBO itemRspBO = dycProPurOrderAddItemCheckService.checkBeforeAddItem(checkReqBO);

        DycProCommShoppingCartGoodsQryReqBO dycProCommShoppingCartGoodsQryReqBO = new DycProCommShoppingCartGoodsQryReqBO();
        // Hutool's Convert.toLong yields null rather than throwing for a missing or unparseable
        // region value, so blank region fields reach the goods query as null.
        dycProCommShoppingCartGoodsQryReqBO.setCity(Convert.toLong(reqBO.getCity()));
        dycProCommShoppingCartGoodsQryReqBO.setProvince(Convert.toLong(reqBO.getProvince()));
        dycProCommShoppingCartGoodsQryReqBO.setCounty(Convert.toLong(reqBO.getCounty()));
        dycProCommShoppingCartGoodsQryReqBO.setTown(Convert.toLong(reqBO.getTown()));
        dycProCommShoppingCartGoodsQryReqBO.setReturnType(1);
        List<DycProCommShoppingCartGoodsBO> dycProCommShoppingCartGoodsBOS = new ArrayList<>();
        DycProCommShoppingCartGoodsBO dycProCommShoppingCartGoodsBO = new DycProCommShoppingCartGoodsBO();
        // Long.parseLong throws NumberFormatException if the SKU id is null or not numeric, which
        // ends the request before any goods lookup.
        Long skuId = Long.parseLong(reqBO.getSkuId());
        dycProCommShoppingCartGoodsBO.setSkuId(skuId);
        // The requested count must be a numeric string; BigDecimal keeps fractional quantities
        // exact for the later addition.
        BigDecimal currNum = new BigDecimal(reqBO.getPurchaseCount());
        dycProCommShoppingCartGoodsBO.setNum(currNum);
        // The key ties the query item to its reply, e.g. user 10, module 7, SKU 555 gives
        // "10_7_555", which is later used to look up the returned info.
        String key = reqBO.getUserId() + "_" + reqBO.getPurchaseModId() + "_" + reqBO.getSkuId();
        dycProCommShoppingCartGoodsBO.setKey(key);
        dycProCommShoppingCartGoodsBOS.add(dycProCommShoppingCartGoodsBO);
        dycProCommShoppingCartGoodsQryReqBO.setSkuList(dycProCommShoppingCartGoodsBOS);

        log.info("加入采购需求单，调用商品中心查询商品信息入参："+ JSONObject.toJSONString(dycProCommShoppingCartGoodsQryReqBO));
        DycProCommShoppingCartGoodsQryRspBO goodsQryRspBO = dycProCommShoppingCartGoodsQryService.qryShoppingCartGoods(dycProCommShoppingCartGoodsQryReqBO);
        log.info("加入采购需求单，调用商品中心查询商品信息出参："+ JSONObject.toJSONString(goodsQryRspBO));
        // A non-success reply from the goods center aborts with an exception instead of a coded
        // response, using its description or a fixed fallback text.
        if (!"0000".equals(goodsQryRspBO.getRespCode())) {
            String desc = StringUtils.isEmpty(goodsQryRspBO.getRespDesc()) ? "商品信息不存在，无法添加" : goodsQryRspBO.getRespDesc();
            throw new ZTBusinessException(desc);
        }
        // Indexes returned SKU info by the same key; if two entries share a key, the first one is
        // kept.
        Map<String, DycProCommShoppingCartGoodsInfoBO> spSkuMap = goodsQryRspBO.getSkuInfoList().stream().collect(Collectors.toMap(DycProCommShoppingCartGoodsInfoBO::getKey, o -> o, (o1, o2) -> o1));


        //查询采购权限
        List<Long> skuIds = new ArrayList<>();
        skuIds.add(skuId);

        // Authority is queried for the single SKU within the caller's organisation path.
        DycProCommPurchaseAuthByBuyReqBO dycProCommPurchaseAuthByBuyReqBO = new DycProCommPurchaseAuthByBuyReqBO();
        dycProCommPurchaseAuthByBuyReqBO.setSkuIds(skuIds);
        dycProCommPurchaseAuthByBuyReqBO.setOrgPath(reqBO.getOrgPath());

        DycProCommPurchaseAuthByBuyRspBO dycProCommPurchaseAuthByBuyRspBO = dycProCommPurchaseAuthByBuyService.qryPurchaseByBuy(dycProCommPurchaseAuthByBuyReqBO);
        if (!"0000".equals(dycProCommPurchaseAuthByBuyRspBO.getRespCode())) {
            throw new ZTBusinessException("查询采买权限失败:" + dycProCommPurchaseAuthByBuyRspBO.getRespDesc());
        }
        Map<Long, Boolean> notBuySkuMap = new HashMap<>();
        if (!CollectionUtils.isEmpty(dycProCommPurchaseAuthByBuyRspBO.getRows())) {
            // Collectors.toMap without a merge function throws IllegalStateException if the reply
            // lists the same SKU id twice.
            notBuySkuMap = dycProCommPurchaseAuthByBuyRspBO.getRows().stream().collect(Collectors.toMap(DycProCommPurchaseAuthByBuyBO::getSkuId, DycProCommPurchaseAuthByBuyBO::isBuyFlag));
        }

        DycProSaasPurOrderGoodsAddRspBO addRspBO = new DycProSaasPurOrderGoodsAddRspBO();

        // Null here means the goods center returned nothing under this request's key.
        DycProCommShoppingCartGoodsInfoBO uscBatchShopQryMsgRspBO = spSkuMap.get(key);

        // Failure code is set up front so every early return below carries 8888; only the final
        // recording path switches it to 0000.
        addRspBO.setRespCode("8888");
        //判断商品是否下架
        if (uscBatchShopQryMsgRspBO == null) {
            addRspBO.setRespDesc("商品信息不存在！");
            return addRspBO;
        } else if (!DycProSaasOrderConstant.goodsStatus.DOWN.equals(uscBatchShopQryMsgRspBO.getSkuState()) &&
                uscBatchShopQryMsgRspBO.getSkuStatus().equals(2)) {
            //判断是否可售
            if (uscBatchShopQryMsgRspBO.getSkuSource().equals(2)&&(uscBatchShopQryMsgRspBO.getAvailableSale()==null||!DycProSaasOrderConstant.availableSale.SALE.equals(uscBatchShopQryMsgRspBO.getAvailableSale()))) {
                // Source 2 SKUs need an explicit sale flag; a missing flag is treated the same as
                // not for sale.
                addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
                addRspBO.setRespDesc("商品不可售！");
                return addRspBO;
                //判断是否缺货
            } else if (uscBatchShopQryMsgRspBO.getSkuSource().equals(2)&&(uscBatchShopQryMsgRspBO.getStockStateId()==null||DycProSaasOrderConstant.stockStateId.NO_STOCK.equals(uscBatchShopQryMsgRspBO.getStockStateId()))
                    ||  DycProSaasOrderConstant.stockStateId.WU_HUO.equals(uscBatchShopQryMsgRspBO.getStockStateId())) {
                // Reached when a source 2 SKU has no stock state or the no-stock state, or for any
                // source when the state equals the WU_HUO constant.
                addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
                addRspBO.setRespDesc("商品库存不足！");
                return addRspBO;
                //判断库存flag
            }else if (uscBatchShopQryMsgRspBO.getSkuSource().equals(3)&&uscBatchShopQryMsgRspBO.getStockInfo().getUnsaleNum().compareTo(uscBatchShopQryMsgRspBO.getNum())<0) {
                addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
                addRspBO.setRespDesc("商品库存不足！");
                return addRspBO;
                //判断禁售标记
            }else if (uscBatchShopQryMsgRspBO.getBansFlag().equals(1)) {
                addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
                addRspBO.setRespDesc("商品已禁售！");
                return addRspBO;
                //判断采购权限
            }else if (notBuySkuMap.containsKey(uscBatchShopQryMsgRspBO.getSkuId())) {
                addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
                addRspBO.setRespDesc("商品采购权限为不可买！");
                return addRspBO;
            }
            DycProPurOrderItemRecordReqBO recordReqBO = new DycProPurOrderItemRecordReqBO();
            // Copies same-named properties from the request, so the request's own count is the
            // default before any merge.
            BeanUtils.copyProperties(reqBO,recordReqBO);
            if (null != itemRspBO) {
                String purchaseCount = itemRspBO.getPurchaseCount();
                // Merges with the existing line: 3 already on the order plus 2 requested records 5
                // against the existing item id.
                BigDecimal purchaseTotal = currNum.add(new BigDecimal(purchaseCount));
                recordReqBO.setPurchaseCount(purchaseTotal.toString());
                recordReqBO.setPurOrderItemId(itemRspBO.getPurOrderItemId());
            }
            String extSkuId = uscBatchShopQryMsgRspBO.getExtSkuId();
            // The external SKU id comes from the goods center reply, not from the request.
            recordReqBO.setExtSkuId(extSkuId);
            // Recording happens only after all checks pass; any exception it throws propagates and
            // the success code is never set.
            dycProPurOrderItemRecordService.recordPurOrderItem(recordReqBO);
            addRspBO.setRespCode("0000");
            return addRspBO;
        } else {
            // Reached when the SKU is in the DOWN state or its status is not 2.
            addRspBO.setSkuId(uscBatchShopQryMsgRspBO.getSkuId());
            addRspBO.setRespDesc("商品已下架！");
            return addRspBO;
        }
    }
}
