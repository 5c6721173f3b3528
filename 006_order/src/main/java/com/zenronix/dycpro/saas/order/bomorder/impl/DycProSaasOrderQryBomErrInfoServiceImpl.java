/*
 * Serves a POST endpoint that explains why a BOM order failed. It loads the order by its relation
 * ID and accepts it only in one of two status values. It then splits the stored description into
 * an error type and a detail, and asks the error-config service for a title, reason list and
 * advice list for that type. A failed config lookup is absorbed and built-in defaults are returned
 * instead, so once the status check passes the response carries busiCode "0000".
 */
package com.zenronix.dycpro.saas.order.bomorder.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderErrConfigQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.api.DycProBomOrderQueryApiService;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderErrConfigRspBO;
import com.zenronix.dyc.pro.egc.service.bomorder.bo.DycProBomOrderWithRelRspBO;
import com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomErrInfoService;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQryBomErrInfoReqBO;
import com.zenronix.dycpro.saas.order.bomorder.bo.DycProSaasOrderQryBomErrInfoRspBO;

import java.util.Collections;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Slf4j
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.bomorder.api.DycProSaasOrderQryBomErrInfoService")
public class DycProSaasOrderQryBomErrInfoServiceImpl implements DycProSaasOrderQryBomErrInfoService {

    @Autowired
    private DycProBomOrderQueryApiService dycProBomOrderQueryApiService;

    @Autowired
    private DycProBomOrderErrConfigQueryApiService dycProBomOrderErrConfigQueryApiService;

    @Override
    @PostMapping(value = "qryBomErrInfo")
    public DycProSaasOrderQryBomErrInfoRspBO qryBomErrInfo(@RequestBody DycProSaasOrderQryBomErrInfoReqBO reqBO) {
        log.info("qryBomErrInfo()入参:[{}]", JSON.toJSONString(reqBO));
        DycProSaasOrderQryBomErrInfoRspBO rspBO = new DycProSaasOrderQryBomErrInfoRspBO();
        
        // A null request or a missing relId is rejected before any remote call is made.
        if (reqBO == null || reqBO.getRelId() == null) {
            throw new ZTBusinessException("关联表ID不能为空");
        }
        
        DycProBomOrderWithRelRspBO bomOrderWithRel = dycProBomOrderQueryApiService.queryBomOrderWithRelByRelId(reqBO.getRelId());
        String bomOrderStatus = bomOrderWithRel.getBomOrderStatus();
        
        // Only the status strings "2" and "3" pass. Any other value, including null, ends the
        // request with an exception that shows the current status.
        if (!"2".equals(bomOrderStatus) && !"3".equals(bomOrderStatus)) {
            throw new ZTBusinessException("BOM单下单状态不是【下单失败】，当前状态：" + bomOrderStatus);
        }
        
        // 解析 errType 和 errDetail：格式可能是 "errType|errDesc" 或 直接就是 errDesc
        String errDesc = bomOrderWithRel.getBomOrderDesc();
        // These defaults stay when the description has no numeric prefix: type "12", and the whole
        // description (which may be null or blank) as the detail.
        String errType = "12";
        String errDetail = errDesc;
        // Only the first "|" splits the text. For "5|stock short" the type becomes "5" and the
        // detail "stock short". For "5|a|b" the detail is "a|b". For "abc|x" the parse fails and
        // both defaults stay.
        if (StringUtils.isNotBlank(errDesc) && errDesc.contains("|")) {
            int idx = errDesc.indexOf("|");
            // The prefix is trimmed, so " 7 |x" yields type "7", but the detail keeps any spaces
            // after the bar. A signed prefix such as "-3" also parses.
            String typeStr = errDesc.substring(0, idx).trim();
            // 尝试解析第一部分为 errType（数字）
            try {
                // The parsed number is thrown away; the call only checks that the prefix is an
                // integer within int range.
                Integer.parseInt(typeStr);
                errType = typeStr;
                errDetail = errDesc.substring(idx + 1);
            } catch (NumberFormatException ignore) {
                // 第一部分不是数字，说明不是 errType|errDesc 格式，不拆分
            }
        }
        rspBO.setErrType(errType);
        rspBO.setErrDetail(errDetail);
        
        // 调用错误配置查询服务获取配置
        String defaultTitle = "订单下单失败";
        List<String> defaultReasonList = Collections.singletonList("系统处理异常，下单失败。");
        List<String> defaultAdviceList = Collections.singletonList("请稍后重试，如仍无法解决，请联系平台运营人员处理，联系电话：010-00000000。");
        try {
            DycProBomOrderErrConfigRspBO configRsp = dycProBomOrderErrConfigQueryApiService.queryErrConfig(errType);
            // Each of the three fields falls back to its own default independently, so a config
            // with a title but an empty reason list still gets the default reasons. If configRsp
            // is null, the getter throws NullPointerException, and the catch below applies all
            // three defaults.
            rspBO.setTitle(StringUtils.isNotBlank(configRsp.getTitle()) ? configRsp.getTitle() : defaultTitle);
            rspBO.setErrList(CollectionUtils.isNotEmpty(configRsp.getReasonList()) ? configRsp.getReasonList() : defaultReasonList);
            rspBO.setAdviceList(CollectionUtils.isNotEmpty(configRsp.getAdviceList()) ? configRsp.getAdviceList() : defaultAdviceList);
        } catch (Exception e) {
            // 查询配置异常时使用硬编码兜底
            log.error("qryBomErrInfo()查询配置异常，errType={}，使用硬编码兜底", errType, e);
            rspBO.setTitle(defaultTitle);
            rspBO.setErrList(defaultReasonList);
            rspBO.setAdviceList(defaultAdviceList);
        }
        
        rspBO.setBusiCode("0000");
        rspBO.setBusiMsg("成功");
        log.info("qryBomErrInfo()查询完成, rspBO:[{}]", JSON.toJSONString(rspBO));
        return rspBO;
    }
}
