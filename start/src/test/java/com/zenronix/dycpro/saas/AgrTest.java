/*
 * Integration tests that drive the agreement-change save/submit, agreement-confirm and agreement
 * audit-list services through the inherited call helper. After each call they inspect the
 * in-memory agreement store and the workflow engine store to see which approval processes started.
 * Each test seeds its own agreement from the shared Sequence, so ids never collide across tests,
 * and flows are looked up by business id. Two tests turn approval switch fields on the service
 * beans off by reflection and turn them back on in finally, because the Spring context and its
 * beans are shared by later tests.
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.agreement.impl.DycProAgrStore;
import com.zenronix.dycpro.saas.agr.agreement.impl.DycProSaasAgrChngSaveAndSubmitServiceImpl;
import com.zenronix.dycpro.saas.agr.agreement.impl.DycProSaasAgrDealConfirmServiceImpl;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.util.ReflectionTestUtils;

import java.util.Collections;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AgrTest extends JobTestSupport {

    AgrTest() {
        super("agr.");
    }

    @Autowired
    private DycProAgrStore agrStore;
    @Autowired
    private OsworkflowEngineStore engine;
    @Autowired
    private DycProSaasAgrChngSaveAndSubmitServiceImpl chngService;
    @Autowired
    private DycProSaasAgrDealConfirmServiceImpl confirmService;

    /**
     * The agreement id is always the object id plus one. For example, objId 500 gives agrId 501,
     * which the submit test expects back as agrId in the response.
     */
    private long agreement() {
        long objId = Sequence.getInstance().nextId();
        agrStore.putAgreement(objId, objId + 1);
        return objId;
    }

    /**
     * From the tests below, operType 0 only saves and operType 1 submits. A null chngApplyId makes
     * a new change application, while a returned id reuses it.
     */
    private JSONObject change(Integer operType, Long objId, Integer chngType, Long chngApplyId) {
        JSONObject info = new JSONObject();
        info.put("agrObjPrimaryId", objId);
        info.put("chngType", chngType);
        info.put("chngApplyId", chngApplyId);
        JSONObject req = user();
        req.put("operType", operType);
        req.put("agrChngInfo", info);
        return req;
    }

    /**
     * userId 7 is the value the tests later expect as the flow's start user "7".
     */
    private JSONObject user() {
        JSONObject req = new JSONObject();
        req.put("userId", 7);
        req.put("name", "张三");
        req.put("orgId", 9);
        return req;
    }

    /**
     * The engine keys process instances by string business id, so numeric ids go through
     * String.valueOf before the lookup.
     */
    private List<OsworkflowEngineStore.ProcInst> flows(Object businessId) {
        return engine.procInstsOfBusiness(String.valueOf(businessId));
    }

    @Test
    void saveThenSubmitChangeStartsChangeApproval() throws Exception {
        long objId = agreement();
        JSONObject rsp = call("agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng", change(0, objId, 1, null));
        long chngApplyId = rsp.getLongValue("chngApplyId");
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(objId + 1, rsp.getLongValue("agrId"));
        // The application number is "BG" followed by the application id, so id 42 gives "BG42".
        assertEquals("BG" + chngApplyId, rsp.getString("chngApplyNo"));
        assertTrue(rsp.getBoolean("agrChangeApproveSwitch"));
        // Saving alone starts no approval, even though the response reports the switch as on.
        assertTrue(flows(chngApplyId).isEmpty());

        // Passing the id back submits the same application, so the response repeats the id instead
        // of issuing a new one.
        rsp = call("agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng", change(1, objId, 1, chngApplyId));
        assertEquals(chngApplyId, rsp.getLongValue("chngApplyId"));
        OsworkflowEngineStore.ProcInst flow = flows(chngApplyId).get(0);
        assertEquals("AGR_CHANGE_APPROVE_KEY", flow.getProcDefKey());
        assertEquals("2", flow.getBusinessType());
        // The variable named agrObjPrimaryId holds the change application id here, not the
        // agreement's object id.
        assertEquals(chngApplyId, flow.getVariables().get("agrObjPrimaryId"));
        assertEquals("7", flow.getStartUserId());

        // operType 1 with no chngApplyId creates and submits in one call, here with chngType 2.
        long submittedAtOnce = call("agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng", change(1, objId, 2, null)).getLongValue("chngApplyId");
        assertEquals(submittedAtOnce, flows(submittedAtOnce).get(0).getVariables().get("agrObjPrimaryId"));
    }

    @Test
    void changeChecksItsInputAndApprovesOnlyWhenSwitchedOnForTheListedTypes() throws Exception {
        String path = "agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng";
        // Each request leaves out exactly one field, so each refusal message names only that
        // field.
        assertEquals("入参【operType】不能为空！", refused(path, change(null, 1L, 1, null)));
        JSONObject noInfo = change(1, 1L, 1, null);
        noInfo.remove("agrChngInfo");
        assertEquals("入参【agrChngInfo】不能为空！", refused(path, noInfo));
        assertEquals("入参【agrChngInfo.chngType】不能为空！", refused(path, change(1, 1L, null, null)));
        assertEquals("入参【agrChngInfo.agrObjPrimaryId】不能为空！", refused(path, change(1, null, 1, null)));
        // A fresh sequence id has no agreement behind it, so the save reaches the existence check.
        assertEquals("协议不存在", refused(path, change(0, Sequence.getInstance().nextId(), 1, null)));

        long objId = agreement();
        // chngType 4 goes through save and submit but starts no flow while the switch is on,
        // unlike types 1 and 2 in the other tests.
        long chngApplyId = call(path, change(0, objId, 4, null)).getLongValue("chngApplyId");
        call(path, change(1, objId, 4, chngApplyId));
        assertTrue(flows(chngApplyId).isEmpty());

        // With the switch off, a type-1 submit reports false, starts no flow and adds no audit
        // row. The finally block restores the switch for tests that run later on the same bean.
        ReflectionTestUtils.setField(chngService, "agrChangeApproveSwitch", false);
        try {
            // The count is taken before the call, so the later equality proves that no audit was
            // stored.
            int audits = agrStore.getAudits().size();
            JSONObject rsp = call(path, change(1, objId, 1, chngApplyId));
            assertFalse(rsp.getBoolean("agrChangeApproveSwitch"));
            assertTrue(flows(chngApplyId).isEmpty());
            assertEquals(audits, agrStore.getAudits().size());
        } finally {
            ReflectionTestUtils.setField(chngService, "agrChangeApproveSwitch", true);
        }
    }

    /**
     * operType is the confirm result. confirmType 1 confirms a creation and its flow is keyed by
     * the object id. confirmType 2 confirms a change, needs chngApplyId, and its flow is keyed by
     * that id.
     */
    private JSONObject confirm(Integer operType, Integer confirmType, Long objId, Long chngApplyId) {
        JSONObject req = user();
        req.put("operType", operType);
        req.put("confirmType", confirmType);
        req.put("agrObjPrimaryId", objId);
        req.put("chngApplyId", chngApplyId);
        return req;
    }

    @Test
    void confirmCreateAndChangeStartTheirApprovals() throws Exception {
        String path = "agreement.api.DycProSaasAgrDealConfirmService/dealAgrConfirm";
        long objId = agreement();
        // Confirming a creation with result 1 starts the create approval with auditResult "pass".
        assertEquals("0000", call(path, confirm(1, 1, objId, null)).getString("respCode"));
        OsworkflowEngineStore.ProcInst flow = flows(objId).get(0);
        assertEquals("AGR_CREATE_APPROVE", flow.getProcDefKey());
        assertEquals(objId, flow.getVariables().get("agrObjPrimaryId"));
        assertEquals("pass", flow.getVariables().get("auditResult"));

        // The change is only saved (operType 0) and is then sent to approval by the confirm call
        // with confirmType 2.
        long chngApplyId = call("agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng", change(0, objId, 2, null)).getLongValue("chngApplyId");
        call(path, confirm(1, 2, objId, chngApplyId));
        flow = flows(chngApplyId).get(0);
        assertEquals("AGR_CHANGE_APPROVE", flow.getProcDefKey());
        assertEquals(chngApplyId, flow.getVariables().get("chngApplyId"));
        // The stored confirm record of this change keeps approveSwitch true.
        assertTrue(agrStore.getConfirms().stream().anyMatch(c -> Long.valueOf(chngApplyId).equals(c.getChngApplyId()) && c.getApproveSwitch()));
    }

    @Test
    void confirmRefusesMissingFieldsAndUnknownTypeAndSkipsApprovalWhenSwitchedOff() throws Exception {
        String path = "agreement.api.DycProSaasAgrDealConfirmService/dealAgrConfirm";
        long objId = agreement();
        assertEquals("【确认结果】不能为空", refused(path, confirm(null, 1, objId, null)));
        assertEquals("【协议确认类型】不能为空", refused(path, confirm(1, null, objId, null)));
        assertEquals("【协议对象唯一ID】不能为空", refused(path, confirm(1, 1, null, null)));
        // Only confirmType 2 requires the change application id. confirmType 1 passes without it
        // in the next call.
        assertEquals("【变更申请ID】不能为空", refused(path, confirm(1, 2, objId, null)));
        // Counting before the unknown type 3 shows that a refused confirm stores no record and
        // starts no flow.
        int held = agrStore.getConfirms().size();
        assertEquals("未知的确认类型", refused(path, confirm(1, 3, objId, null)));
        assertEquals(held, agrStore.getConfirms().size());
        assertTrue(flows(objId).isEmpty());

        // With the create switch off, the confirm starts no flow, and the newest confirm record
        // carries approveSwitch false.
        ReflectionTestUtils.setField(confirmService, "agrCreateApproveSwitch", false);
        try {
            call(path, confirm(1, 1, objId, null));
        } finally {
            ReflectionTestUtils.setField(confirmService, "agrCreateApproveSwitch", true);
        }
        assertTrue(flows(objId).isEmpty());
        assertFalse(agrStore.getConfirms().get(agrStore.getConfirms().size() - 1).getApproveSwitch());
    }

    /** A submitted change comes back with the scope and catalog change lists it was sent with. */
    @Test
    void auditListPagesWhatWentIntoApproval() throws Exception {
        long objId = agreement();
        // Confirming the creation first puts an audit row keyed by this agreement's object id into
        // the list.
        call("agreement.api.DycProSaasAgrDealConfirmService/dealAgrConfirm", confirm(1, 1, objId, null));
        String path = "agreement.api.DycProSaasAgrChngSaveAndSubmitService/saveAndSubmitAgrChng";
        long chngApplyId = call(path, change(0, objId, 1, null)).getLongValue("chngApplyId");
        JSONObject submit = change(1, objId, 1, chngApplyId);
        // The scope and catalog lists go only into the submit call, so the lists read back below
        // must come from the submitted change.
        submit.getJSONObject("agrChngInfo").put("applicationScopeChngList", Collections.singletonList(body("applicationScopeOrgId", 9610, "applicationScopeOrgName", "示例部门")));
        submit.getJSONObject("agrChngInfo").put("cooperationChngCatalogList", Collections.singletonList(body("manageCatalogId", 101, "discountRate", 0.95)));
        call(path, submit);
        JSONObject req = user();
        req.put("pageNo", 1);
        req.put("pageSize", 1000);
        JSONObject rsp = call("approve.api.DycProSaasAgrQryAuditListPageService/qryAuditListPage", req);
        // recordsTotal equals every audit in the store, so this user's fields do not narrow the
        // count.
        assertEquals(agrStore.getAudits().size(), rsp.getIntValue("recordsTotal"));
        JSONObject row = rsp.getJSONArray("rows").toJavaList(JSONObject.class).stream()
                .filter(r -> r.getLongValue("agrObjPrimaryId") == objId).findFirst().orElse(null);
        assertNotNull(row);
        assertEquals(objId + 1, row.getLongValue("agrId"));
        JSONObject chng = rsp.getJSONArray("rows").toJavaList(JSONObject.class).stream()
                .filter(r -> r.getLongValue("chngApplyId") == chngApplyId).findFirst().get();
        assertEquals("示例部门", chng.getJSONArray("applicationScopeChngList").getJSONObject(0).getString("applicationScopeOrgName"));
        assertEquals(101L, chng.getJSONArray("cooperationChngCatalogList").getJSONObject(0).getLongValue("manageCatalogId"));
    }
}
