/*
 * Returns the operation records of one workflow process instance as a flat list. It asks the
 * workflow's operation-record service for all records of procInstId in a single page, then
 * converts the returned rows into this module's record type. A response code other than 0000 turns
 * into a business exception with the service's description.
 */
package com.zenronix.dycpro.saas.common.flow.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveRecordListService;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowApproveRecordInfoBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveRecordListReqBO;
import com.zenronix.dycpro.saas.common.flow.bo.DycProSaasFlowQueryApproveRecordListRspBO;
import com.zenronix.osworkflow.approve.ability.EacQueryOperationRecordsListAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityReqBO;
import com.zenronix.osworkflow.approve.ability.bo.EacQueryOperationRecordsListAbilityRspBO;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("SAAS_PRO_GROUP/4.0.0/com.zenronix.dycpro.saas.common.flow.api.DycProSaasFlowQueryApproveRecordListService")
public class DycProSaasFlowQueryApproveRecordListServiceImpl implements DycProSaasFlowQueryApproveRecordListService {

    @Autowired
    private EacQueryOperationRecordsListAbilityService eacQueryOperationRecordsListAbilityService;

    @PostMapping("queryApproveRecordList")
    @Override
    public DycProSaasFlowQueryApproveRecordListRspBO queryApproveRecordList(@RequestBody DycProSaasFlowQueryApproveRecordListReqBO reqBO) {
        EacQueryOperationRecordsListAbilityReqBO eacQueryOperationRecordsListAbilityReqBO = new EacQueryOperationRecordsListAbilityReqBO();
        eacQueryOperationRecordsListAbilityReqBO.setProcInstId(reqBO.getProcInstId());
        // One page of up to 1000 records is requested and no further pages are fetched, so a
        // process instance with more records than that returns only the first page, as far as the
        // service applies the page size.
        eacQueryOperationRecordsListAbilityReqBO.setPageNo(1);
        eacQueryOperationRecordsListAbilityReqBO.setPageSize(1000);
        EacQueryOperationRecordsListAbilityRspBO eacQueryOperationRecordsListAbilityRspBO =
                eacQueryOperationRecordsListAbilityService.queryAllRecordsList(eacQueryOperationRecordsListAbilityReqBO);
        if ("0000".equals(eacQueryOperationRecordsListAbilityRspBO.getRespCode())) {
            DycProSaasFlowQueryApproveRecordListRspBO rspBO = new DycProSaasFlowQueryApproveRecordListRspBO();
            // The rows are serialized to JSON and parsed back as the local record type, so fields
            // are carried over by matching JSON property names and properties with no counterpart
            // are dropped.
            List<DycProSaasFlowApproveRecordInfoBO> rows =
                    JSONArray.parseArray(JSON.toJSONString(eacQueryOperationRecordsListAbilityRspBO.getRows())).toJavaList(DycProSaasFlowApproveRecordInfoBO.class);
            rspBO.setRows(rows);
            return rspBO;
        } else {
            throw new ZTBusinessException(eacQueryOperationRecordsListAbilityRspBO.getRespDesc());
        }
    }
}
