/*
 * Tests the consultation and supply-application services through the base class's call and refused
 * helpers, and checks what they write to the consultation store and the workflow engine. Each
 * submission returns an id, and the tests use it as the business id to find the process the
 * submission started. They then read that process's definition key, partition key and auditId
 * variable. The supply-application test switches the service's auditSwitch field by reflection and
 * restores it afterwards.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.dyc.pro.dmc.service.consult.impl.DycProSscStore;
import com.zenronix.dycpro.saas.ssc.supplyapply.impl.DycProSaasSubmitSupplyApplyServiceImpl;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SscTest extends JobTestSupport {

    SscTest() {
        super("ssc.");
    }

    private static final String SUBMIT = "consult.api.DycProSaasSscSubmitConsultService/submitConsult";
    private static final String RESULT = "consult.api.DycProSaasSscConfirmInquiryResultService/dealConfirmInquiryResult";
    private static final String APPLY = "supplyapply.api.DycProSaasSubmitSupplyApplyService/createSupplyApply";

    @Autowired
    private DycProSscStore sscStore;
    @Autowired
    private OsworkflowEngineStore engine;
    @Autowired
    private DycProSaasSubmitSupplyApplyServiceImpl supplyApplyService;

    /**
     * Every request carries user 7 plus one field, and the refusal checks pass null as that
     * field's value.
     */
    private JSONObject req(String key, Object value) {
        JSONObject req = new JSONObject();
        req.put("userId", 7);
        req.put(key, value);
        return req;
    }

    private OsworkflowEngineStore.ProcInst flow(Object businessId) {
        // Returns the first process instance whose business id is the given id, and throws if none
        // was started.
        return engine.procInstsOfBusiness(String.valueOf(businessId)).get(0);
    }

    @Test
    void submitConsultStartsApprovalByTypeAndSetsUnderApproval() throws Exception {
        JSONObject rsp = call(SUBMIT, req("consultType", 1));
        long consultId = rsp.getLongValue("consultId");
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(1, sscStore.getConsult(consultId).getConsultType());
        // Submitting sets the consultation status to 2 and starts an approval whose definition
        // depends on the consult type (1 here, 2 below). The approval is partitioned and audited
        // by the consultation id.
        assertEquals(2, sscStore.getConsultStatus(consultId));
        OsworkflowEngineStore.ProcInst flow = flow(consultId);
        assertEquals("PD1127746390780719104", flow.getProcDefKey());
        assertEquals(String.valueOf(consultId), flow.getPartitionKey());
        assertEquals(consultId, flow.getVariables().get("auditId"));

        consultId = call(SUBMIT, req("consultType", 2)).getLongValue("consultId");
        assertEquals("PD1129411783857451008", flow(consultId).getProcDefKey());

        assertEquals("协商单类型为空", refused(SUBMIT, req("consultType", null)));
    }

    @Test
    void confirmInquiryResultSubmitsChoiceStartsResultApprovalAndSetsStatus() throws Exception {
        long consultId = call(SUBMIT, req("consultType", 2)).getLongValue("consultId");
        JSONObject result = req("consultId", consultId);
        result.put("consultType", 2);
        result.put("chosenType", 1);
        result.put("chosenReason", "报价最低");
        // Confirming stores the chosen reason, moves the status to 5 and starts one more process.
        // anyMatch is needed because the submission's approval already shares this business id.
        assertEquals("0000", call(RESULT, result).getString("respCode"));
        assertEquals("报价最低", sscStore.getChosenInfo(consultId).getChosenReason());
        assertEquals(5, sscStore.getConsultStatus(consultId));
        assertTrue(engine.procInstsOfBusiness(String.valueOf(consultId)).stream()
                .anyMatch(p -> "PD1129412087164350464".equals(p.getProcDefKey())));

        assertEquals("单据ID不能为空", refused(RESULT, req("consultId", null)));
        // Using consultId + 1 relies on no consultation having that id.
        assertEquals("协商单不存在", refused(RESULT, req("consultId", consultId + 1)));
    }

    @Test
    void createSupplyApplyStartsApprovalOnlyWhenSwitchedOn() throws Exception {
        long applyId = call(APPLY, req("name", "李四")).getLongValue("supplyApplyId");
        assertTrue(sscStore.getSupplyApply(applyId).getAuditSwitch());
        OsworkflowEngineStore.ProcInst flow = flow(applyId);
        assertEquals("SSC_SUPPLY_APPLY_AUDIT", flow.getProcDefKey());
        assertEquals(applyId, flow.getVariables().get("auditId"));

        // The change stays on the injected bean, so the finally block restores it even when an
        // assertion fails, keeping later tests unaffected.
        ReflectionTestUtils.setField(supplyApplyService, "auditSwitch", false);
        try {
            long quietId = call(APPLY, req("name", "李四")).getLongValue("supplyApplyId");
            assertFalse(sscStore.getSupplyApply(quietId).getAuditSwitch());
            // With the switch off, the saved application records false and no process is started
            // for it.
            assertTrue(engine.procInstsOfBusiness(String.valueOf(quietId)).isEmpty());
        } finally {
            ReflectionTestUtils.setField(supplyApplyService, "auditSwitch", true);
        }
    }
}
