/*
 * Exposes the commodity audit list page query as a POST endpoint that delegates to the downstream
 * audit list service. Request fields are copied by property name into the downstream request, and
 * the downstream response is copied back the same way. Result rows are then rebuilt into SaaS task
 * instance objects through a JSON round trip.
 */
package com.zenronix.dycpro.saas.commodity.approve.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.dyc.pro.dmc.service.approve.api.DycProCommQueryAuditListPageService;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageReqBO;
import com.zenronix.dyc.pro.dmc.service.approve.bo.DycProCommQueryAuditListPageRspBO;
import com.zenronix.dycpro.saas.commodity.approve.api.DycProSaasCommQueryAuditListPageService;
import com.zenronix.dycpro.saas.commodity.approve.bo.DycProSaasCommPublicProcTaskInstBO;
import com.zenronix.dycpro.saas.commodity.approve.bo.DycProSaasCommQueryAuditListPageReqBO;
import com.zenronix.dycpro.saas.commodity.approve.bo.DycProSaasCommQueryAuditListPageRspBO;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商品审核列表查询
 */
@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.commodity.approve.api.DycProSaasCommQueryAuditListPageService")
public class DycProSaasCommQueryAuditListPageServiceImpl implements DycProSaasCommQueryAuditListPageService {
    @Autowired
    private DycProCommQueryAuditListPageService dycProCommQueryAuditListPageService;
    @PostMapping("queryAuditListPage")
    @Override
	public DycProSaasCommQueryAuditListPageRspBO queryAuditListPage(@RequestBody DycProSaasCommQueryAuditListPageReqBO reqBO){
		DycProSaasCommQueryAuditListPageRspBO rspBO = new DycProSaasCommQueryAuditListPageRspBO();
		DycProCommQueryAuditListPageReqBO dycProCommQueryAuditListPageReqBO = new DycProCommQueryAuditListPageReqBO();
		// Spring copies each readable source property to the writable target property with the
		// same name, so only fields named alike on both request types reach the downstream query.
		BeanUtils.copyProperties(reqBO,dycProCommQueryAuditListPageReqBO);
		DycProCommQueryAuditListPageRspBO result = dycProCommQueryAuditListPageService.queryAuditListPage(dycProCommQueryAuditListPageReqBO);

		BeanUtils.copyProperties(result,rspBO);
		// When the downstream page has no rows, the response keeps whatever the property copy
		// above left in its rows field.
		if(!CollectionUtils.isEmpty(result.getRows())){
			// Serializing the rows and parsing them back maps each element by JSON field name into
			// DycProSaasCommPublicProcTaskInstBO, so fields without a matching name in that type
			// are dropped.
			rspBO.setRows(JSON.parseArray(JSON.toJSONString(result.getRows()), DycProSaasCommPublicProcTaskInstBO.class));
		}
		return rspBO;
	}
}
