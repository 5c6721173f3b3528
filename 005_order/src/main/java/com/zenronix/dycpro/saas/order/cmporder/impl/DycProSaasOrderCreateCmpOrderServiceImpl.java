/*
 * Exposes comparison-order creation as an HTTP POST endpoint that chains two downstream services.
 * It validates the request, copies it into the downstream request type, and creates the order. On
 * a "0000" code it records the new order number against each item that carries a cart id, then
 * returns the order id and number. A code other than "0000" from either call is thrown as a
 * business exception carrying that call's description.
 */
package com.zenronix.dycpro.saas.order.cmporder.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderCreateCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderCreateCmpOrderRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.UscAddComparisonGoodsNoService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscAddComparisonGoodsNoRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscSpIdComparisonNoBO;
import com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderCreateCmpOrderService;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderCreateCmpOrderItemBO;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderCreateCmpOrderReqBO;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderCreateCmpOrderRspBO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderCreateCmpOrderService")
public class DycProSaasOrderCreateCmpOrderServiceImpl implements DycProSaasOrderCreateCmpOrderService {

	@Autowired
	private DycProOrderCreateCmpOrderService dycProOrderCreateCmpOrderService;
	@Autowired
	private UscAddComparisonGoodsNoService uscAddComparisonGoodsNoService;

	@Override
	@PostMapping("createCmpOrder")
	public DycProSaasOrderCreateCmpOrderRspBO createCmpOrder(@RequestBody DycProSaasOrderCreateCmpOrderReqBO reqBO) {
		// 参数校验
		verifyParam(reqBO);
		// bo转换
		DycProOrderCreateCmpOrderReqBO dycProOrderCreateCmpOrderReqBO = JSONObject.parseObject(JSON.toJSONString(reqBO), DycProOrderCreateCmpOrderReqBO.class);
		DycProOrderCreateCmpOrderRspBO dycProOrderCreateCmpOrderRspBO = dycProOrderCreateCmpOrderService.createCmpOrder(dycProOrderCreateCmpOrderReqBO);
		// Any code other than "0000" counts as failure, and the description becomes the exception
		// message.
		if ("0000".equals(dycProOrderCreateCmpOrderRspBO.getRespCode())) {
			// 保存比选单编号到用户域
			UscAddComparisonGoodsNoReqBO uscAddComparisonGoodsNoReqBO = new UscAddComparisonGoodsNoReqBO();
			// The user id is turned into text because the user-domain request takes the member id
			// as a string.
			uscAddComparisonGoodsNoReqBO.setMemberId(String.valueOf(reqBO.getUserId()));
			// 商品比选单号 数组
			List<UscSpIdComparisonNoBO> uscSpIdComparisonNoBOs=new ArrayList<>();
			for (DycProSaasOrderCreateCmpOrderItemBO createCmpOrderItemBO : reqBO.getCmpOrderItemList()) {
				// Items whose cart id is null, empty or whitespace are skipped, so the list may
				// end up empty; the record call is still made in that case.
				if(StringUtils.isNotBlank(createCmpOrderItemBO.getCartId())){
					UscSpIdComparisonNoBO uscSpIdComparisonNoBO=new UscSpIdComparisonNoBO();
					// Every entry gets the same new order number, e.g. items with cart ids "11",
					// "12" and blank give two entries, both holding that number.
					uscSpIdComparisonNoBO.setComparisonGoodsNo(dycProOrderCreateCmpOrderRspBO.getCmpOrderNo());
					// The cart id text is parsed as a number, e.g. "123" becomes 123L; non-numeric
					// text throws NumberFormatException, and this happens after the order has been
					// created.
					uscSpIdComparisonNoBO.setSpId(Long.valueOf(createCmpOrderItemBO.getCartId()));
					uscSpIdComparisonNoBOs.add(uscSpIdComparisonNoBO);
				}
			}
			uscAddComparisonGoodsNoReqBO.setUscSpIdComparisonNoBOs(uscSpIdComparisonNoBOs);
			UscAddComparisonGoodsNoRspBO uscAddComparisonGoodsNoRspBO = uscAddComparisonGoodsNoService.addComparisonGoodsNo(uscAddComparisonGoodsNoReqBO);
			// Failures here throw with the response description, as on the delete path.
			if (!"0000".equals(uscAddComparisonGoodsNoRspBO.getRespCode())) {
				throw new ZTBusinessException(uscAddComparisonGoodsNoRspBO.getRespDesc());
			}
		} else {
			throw new ZTBusinessException(dycProOrderCreateCmpOrderRspBO.getRespDesc());
		}
		// Only the id and number from the create call are set; the inherited response fields keep
		// their defaults.
		DycProSaasOrderCreateCmpOrderRspBO rspBO = new DycProSaasOrderCreateCmpOrderRspBO();
		rspBO.setCmpOrderId(dycProOrderCreateCmpOrderRspBO.getCmpOrderId());
		rspBO.setCmpOrderNo(dycProOrderCreateCmpOrderRspBO.getCmpOrderNo());
		return rspBO;
	}

	/**
	 * 参数校验
	 *
	 * @param reqBO
	 */
	private void verifyParam(DycProSaasOrderCreateCmpOrderReqBO reqBO) {
		if (null == reqBO) {
			throw new ZTBusinessException("入参对象不能为空");
		}
		if (CollectionUtils.isEmpty(reqBO.getCmpOrderItemList())) {
			throw new ZTBusinessException("比选明细不能为空");
		}
	}
}
