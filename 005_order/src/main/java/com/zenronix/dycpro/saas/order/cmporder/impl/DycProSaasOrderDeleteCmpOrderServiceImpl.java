/*
 * Exposes comparison-order deletion as an HTTP POST endpoint that runs in two ordered steps. After
 * validation it deletes the order by its number. Only if that call returns "0000" does it set the
 * comparison type of the given cart entry, sent with the same order number, to 0. A failure code
 * from either step is thrown as a business exception with that step's description, so returning an
 * empty response object means both steps succeeded.
 */
package com.zenronix.dycpro.saas.order.cmporder.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dyc.pro.egc.service.cmporder.api.DycProOrderDeleteCmpOrderService;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderReqBO;
import com.zenronix.dyc.pro.egc.service.cmporder.bo.DycProOrderDeleteCmpOrderRspBO;
import com.zenronix.dyc.umc.service.shoppingcart.UscUpdateComparisonTypeService;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceReqBO;
import com.zenronix.dyc.umc.service.shoppingcart.bo.UscUpdateComparisonTypeServiceRspBO;
import com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderDeleteCmpOrderService;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderDeleteCmpOrderReqBO;
import com.zenronix.dycpro.saas.order.cmporder.bo.DycProSaasOrderDeleteCmpOrderRspBO;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.order.cmporder.api.DycProSaasOrderDeleteCmpOrderService")
public class DycProSaasOrderDeleteCmpOrderServiceImpl implements DycProSaasOrderDeleteCmpOrderService {
	@Autowired
	private DycProOrderDeleteCmpOrderService dycProOrderDeleteCmpOrderService;
	@Autowired
	private UscUpdateComparisonTypeService uscUpdateComparisonTypeService;

	@Override
	@PostMapping("deleteCmpOrder")
	public DycProSaasOrderDeleteCmpOrderRspBO deleteCmpOrder(@RequestBody DycProSaasOrderDeleteCmpOrderReqBO reqBO) {
		verifyParam(reqBO);
		// Only the order number goes to the delete call; the cart id is used only in the second
		// step.
		DycProOrderDeleteCmpOrderReqBO dycProOrderDeleteCmpOrderReqBO = new DycProOrderDeleteCmpOrderReqBO();
		dycProOrderDeleteCmpOrderReqBO.setCmpOrderNo(reqBO.getCmpOrderNo());
		DycProOrderDeleteCmpOrderRspBO dycProOrderDeleteCmpOrderRspBO = dycProOrderDeleteCmpOrderService.deleteCmpOrder(dycProOrderDeleteCmpOrderReqBO);
		if ("0000".equals(dycProOrderDeleteCmpOrderRspBO.getRespCode())) {
			// 更新比选标志位
			UscUpdateComparisonTypeServiceReqBO updateComparisonTypeServiceReqBO = new UscUpdateComparisonTypeServiceReqBO();
			updateComparisonTypeServiceReqBO.setSpId(reqBO.getSpId());
			updateComparisonTypeServiceReqBO.setComparisonGoodsNo(reqBO.getCmpOrderNo());
			// The type is set to the literal 0, and this request is sent only after the delete
			// call has returned "0000".
			updateComparisonTypeServiceReqBO.setComparisonType(0);
			UscUpdateComparisonTypeServiceRspBO uscUpdateComparisonTypeServiceRspBO = uscUpdateComparisonTypeService.updateCompareType(updateComparisonTypeServiceReqBO);
			if ("0000".equals(uscUpdateComparisonTypeServiceRspBO.getRespCode())) {
				return new DycProSaasOrderDeleteCmpOrderRspBO();
			} else {
				throw new ZTBusinessException(uscUpdateComparisonTypeServiceRspBO.getRespDesc());
			}
		} else {
			throw new ZTBusinessException(dycProOrderDeleteCmpOrderRspBO.getRespDesc());
		}
	}

	/**
	 * 参数校验
	 *
	 * @param reqBO
	 */
	private void verifyParam(DycProSaasOrderDeleteCmpOrderReqBO reqBO) {
		if (null == reqBO) {
			throw new ZTBusinessException("入参对象不能为空");
		}
		if (StringUtils.isBlank(reqBO.getCmpOrderNo())) {
			throw new ZTBusinessException("比选单编号不能为空");
		}
		if (null == reqBO.getSpId()) {
			throw new ZTBusinessException("购物车id不能为空");
		}
	}
}
