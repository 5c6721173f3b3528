/*
 * Drives the approval-flow jobs over HTTP and checks their effects directly in the injected
 * workflow engine store, approval-record store and order store. Each test first calls start(),
 * which opens an approval on a fresh Sequence business id so that its records never clash with
 * another test's. It then builds task requests with req() and approve() and posts them through the
 * overridden call(). Assertions read both the JSON answer and the live objects the stores hand
 * back, such as a task's status or assignee after the job ran, and refusals are read through
 * refused().
 */
package com.zenronix.dycpro.saas;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.dyc.pro.dmc.service.approve.impl.DycProDmcApproveStore;
import com.zenronix.dyc.pro.egc.service.DycProOrderStore;
import com.zenronix.osworkflow.ability.impl.OsworkflowEngineStore;
import com.zenronix.osworkflow.approve.ability.EacProjectAbilityService;
import com.zenronix.osworkflow.approve.ability.bo.EacStartProjectAbilityReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

class CommonFlowTest extends JobTestSupport {

    CommonFlowTest() {
        // Appended to the base path with no separator, so the path segment reads DycProSaasFlow
        // followed directly by the service name that call() builds.
        super("common.flow.api.DycProSaasFlow");
    }

    @Autowired
    private OsworkflowEngineStore engine;
    @Autowired
    private EacProjectAbilityService eacProjectAbilityService;
    @Autowired
    private DycProDmcApproveStore dmcStore;
    @Autowired
    private DycProOrderStore orders;

    @Override
    protected JSONObject call(String job, Object body) throws Exception {
        // Turns a job name into service and method by lowercasing only its first character:
        // "CompleteApproveTask" becomes "CompleteApproveTaskService/completeApproveTask". An empty
        // job name would throw StringIndexOutOfBoundsException at charAt(0).
        return super.call(job + "Service/" + Character.toLowerCase(job.charAt(0)) + job.substring(1), body);
    }

    /** Starts an approval for a new data id through the engine stand-in and returns its first task. */
    private OsworkflowEngineStore.Task start(String procDefKey) {
        EacStartProjectAbilityReqBO reqBO = new EacStartProjectAbilityReqBO();
        reqBO.setSysCode("DYC_PRO");
        reqBO.setProcDefKey(procDefKey);
        reqBO.setUserId("7");
        // One fresh id per start keeps each test's approval record apart in the approval store.
        // Its string form is parsed back with Long.valueOf in req() and in the store lookups.
        reqBO.setBusinessIdList(Collections.singletonList(String.valueOf(Sequence.getInstance().nextId())));
        String procInstId = eacProjectAbilityService.startProjectByMq(reqBO).getData().get(0).getApproveInstId();
        // Takes the first live task of the new instance; later steps read the same list again to
        // find the tasks that the jobs create.
        return engine.liveTasksOf(procInstId).get(0);
    }

    /**
     * Holds the fields every task job reads: acting user 7 (the user start() opens with), the task
     * id as the task returns it, and the centre whose record the job updates, which may be null as
     * the after-join test sends it. objId is the business id parsed to a long, and a non-numeric
     * id would throw NumberFormatException here.
     */
    private JSONObject req(OsworkflowEngineStore.Task task, String centerCode) {
        JSONObject req = new JSONObject();
        req.put("userId", 7);
        req.put("taskId", task.getTaskId());
        req.put("centerCode", centerCode);
        req.put("objId", Long.valueOf(task.getBusinessId()));
        return req;
    }

    private JSONObject approve(OsworkflowEngineStore.Task task, String centerCode, String result) throws Exception {
        JSONObject req = req(task, centerCode);
        // Replaces the task id with its string form for the completion job. The advice is "意见"
        // plus the result, so a pass is recorded with remark "意见pass", which later assertions
        // compare.
        req.put("taskId", task.getTaskId().toString());
        req.put("approveResult", result);
        req.put("approveAdvice", "意见" + result);
        return call("CompleteApproveTask", req);
    }

    @Test
    void beforeJoinHandsTheTaskToTheJoinedUserFirst() throws Exception {
        // The join makes a new live task for user 2001 ahead of the original, which waits until
        // 2001 passes and is then live again. The centre record lists the single operation
        // "beforeJoin:2001".
        OsworkflowEngineStore.Task task = start("shopApply");
        JSONObject req = req(task, "SHOP");
        req.put("joinUserId", "2001");
        assertEquals("0000", call("BeforeJoinApproveTask", req).getString("respCode"));
        OsworkflowEngineStore.Task joined = engine.liveTasksOf(task.getProcInstId()).get(0);
        assertEquals("2001", joined.getAssignee());
        assertEquals(OsworkflowEngineStore.TASK_WAITING, task.getStatus());
        assertEquals(Collections.singletonList("beforeJoin:2001"), dmcStore.get("SHOP", Long.valueOf(task.getBusinessId())).getOperations());
        approve(joined, "SHOP", "pass");
        assertEquals(OsworkflowEngineStore.TASK_LIVE, task.getStatus());
    }

    @Test
    void afterJoinQueuesTheJoinedUserBehindTheTask() throws Exception {
        // The join request sends no centre code, yet the later pass names AGR. After the original
        // passes, the next live task belongs to 2002, and the AGR record stays unfinished because
        // the flow goes on.
        OsworkflowEngineStore.Task task = start("agrChange");
        JSONObject req = req(task, null);
        req.put("joinUserId", "2002");
        assertEquals("0000", call("AfterJoinApproveTask", req).getString("respCode"));
        approve(task, "AGR", "pass");
        assertEquals("2002", engine.liveTasksOf(task.getProcInstId()).get(0).getAssignee());
        assertEquals(false, dmcStore.get("AGR", Long.valueOf(task.getBusinessId())).getIsFinish());
    }

    @Test
    void transforMovesTheTaskAndTellsTheCenter() throws Exception {
        // Transfer rewrites the assignee on the same task object rather than opening a new task,
        // and the AGR record gets the single operation "transfer:3001".
        OsworkflowEngineStore.Task task = start("agrChange");
        JSONObject req = req(task, "AGR");
        req.put("transferUserId", "3001");
        req.put("transferUserName", "张三");
        assertEquals("0000", call("TransforApproveTask", req).getString("respCode"));
        assertEquals("3001", task.getAssignee());
        assertEquals(Collections.singletonList("transfer:3001"), dmcStore.get("AGR", Long.valueOf(task.getBusinessId())).getOperations());
    }

    @Test
    void passPerusalRecordsACirculateByTheReader() throws Exception {
        // The circulate appears as the instance's first engine operation record, carrying the
        // reader's id as a string and the reader's name.
        OsworkflowEngineStore.Task task = start("spuSubmit");
        JSONObject req = req(task, "UCC");
        req.put("businessId", task.getBusinessId());
        req.put("readUserId", 4001);
        req.put("readUserName", "李四");
        assertEquals("0000", call("PassPerusalApproveTask", req).getString("respCode"));
        OsworkflowEngineStore.OperRecord record = engine.recordsOf(task.getProcInstId()).get(0);
        assertEquals(Arrays.asList("circulate", "4001", "李四"), Arrays.asList(record.getAction(), record.getUserId(), record.getUserName()));
    }

    @Test
    void completeFinishesTheFlowAndTellsTheCenter() throws Exception {
        // One pass ends the whole supplyApply instance. The SSC record holds the result, the
        // advice built by approve() and a finish flag of true.
        OsworkflowEngineStore.Task task = start("supplyApply");
        assertEquals("0000", approve(task, "SSC", "pass").getString("respCode"));
        assertEquals(OsworkflowEngineStore.FINISHED, engine.getProcInst(task.getProcInstId()).getStatus());
        DycProDmcApproveStore.DycProApproveRecord record = dmcStore.get("SSC", Long.valueOf(task.getBusinessId()));
        assertEquals(Arrays.asList("pass", "意见pass", true), Arrays.asList(record.getDealResult(), record.getDealRemark(), record.getIsFinish()));
    }

    /** The order centre hands back the open task of the flow of each sale order the approval (its data id) is for. */
    @Test
    void uocFinishMovesTheSaleOrderFlowOnOnPassAndDeletesItOtherwise() throws Exception {
        // Runs the same setup twice. The sale order's auditObjId ties it to the approval's
        // business id, and a separate order flow is opened with the sale order id as business key.
        // A pass is expected to complete that flow's waiting task and keep the flow running; a
        // reject is expected to close the task and delete the flow.
        for (String result : Arrays.asList("pass", "reject")) {
            OsworkflowEngineStore.Task task = start("orderAudit");
            DycProOrderStore.SaleOrder saleOrder = new DycProOrderStore.SaleOrder();
            saleOrder.setSaleOrderId(Sequence.getInstance().nextId());
            saleOrder.setAuditObjId(Long.valueOf(task.getBusinessId()));
            orders.putSaleOrder(saleOrder);
            OsworkflowEngineStore.ProcInst flow = engine.start("EGC_AGREEMENT_ORDER_BUSI_FLOW", "DYC", null, saleOrder.getSaleOrderId().toString(), null, null, null);
            OsworkflowEngineStore.Task waiting = engine.liveTasksOf(flow.getProcInstId()).get(0);
            assertEquals("0000", approve(task, "UOC", result).getString("respCode"));
            assertEquals("pass".equals(result) ? OsworkflowEngineStore.TASK_DONE : OsworkflowEngineStore.TASK_CLOSED, waiting.getStatus());
            assertEquals("pass".equals(result) ? OsworkflowEngineStore.RUNNING : OsworkflowEngineStore.DELETED, flow.getStatus());
        }
    }

    @Test
    void queryApproveDetailShowsWhatTheCenterWasToldAndRefusesUnknownCenters() throws Exception {
        // A UCC reject shows through the detail query, with operations returned as a JSON array
        // string. An unknown centre code is refused both for the query and for the completion job.
        OsworkflowEngineStore.Task task = start("spuSubmit");
        approve(task, "UCC", "reject");
        JSONObject req = new JSONObject();
        req.put("centerCode", "UCC");
        req.put("dataId", Long.valueOf(task.getBusinessId()));
        JSONObject rsp = call("QueryApproveDetail", req);
        assertEquals(Arrays.asList("reject", true, "[\"complete:reject\"]"),
                Arrays.asList(rsp.getString("dealResult"), rsp.getBoolean("isFinish"), rsp.getString("operations")));
        req.put("centerCode", "FSC");
        assertEquals("无法识别的中心编码", refused("QueryApproveDetail", req));
        OsworkflowEngineStore.Task other = start("spuSubmit");
        assertEquals("无法识别的中心编码", refused("CompleteApproveTask", req(other, "FSC").fluentPut("taskId", other.getTaskId().toString())
                .fluentPut("approveResult", "pass")));
        // Although the completion for centre FSC is refused, the engine instance is expected to be
        // finished afterwards.
        assertEquals(OsworkflowEngineStore.FINISHED, engine.getProcInst(other.getProcInstId()).getStatus());
    }

    @Test
    void queryApproveRecordListReadsTheEngineRecords() throws Exception {
        // Record-list rows come from the engine's operation records: the action, acting user "7"
        // and the advice as content. An unknown instance id is refused with that id in the
        // message.
        OsworkflowEngineStore.Task task = start("supplyApply");
        approve(task, "SSC", "pass");
        JSONObject req = new JSONObject();
        req.put("procInstId", task.getProcInstId());
        JSONObject row = call("QueryApproveRecordList", req).getJSONArray("rows").getJSONObject(0);
        assertEquals(Arrays.asList("pass", "7", "意见pass"), Arrays.asList(row.getString("action"), row.getString("userId"), row.getString("content")));
        req.put("procInstId", "404");
        assertEquals("流程实例不存在：404", refused("QueryApproveRecordList", req));
    }

    /**
     * Maps each button object of the named array to its stepConfigCode and serialises the codes as
     * a JSON array string, e.g. ["end"]. A missing array makes getJSONArray return null, and the
     * stream call then throws NullPointerException.
     */
    private String buttons(JSONObject stepConfig, String list) {
        return JSON.toJSONString(stepConfig.getJSONArray(list).stream().map(b -> ((JSONObject) b).getString("stepConfigCode")).toArray());
    }

    /** The seeded order-create approval has two steps with their own settings; a first pass moves it to the second. */
    @Test
    void queryApproveStepConfigBuildsButtonsFromTheSeededStep() throws Exception {
        // The first step offers six approve buttons, including both joins. After a UOC pass, the
        // live task moves to step purAudit, which offers four. An unknown task id is refused by
        // message, while an empty request is expected to fail with a NumberFormatException as the
        // cause.
        OsworkflowEngineStore.Task task = start("EGC_ORDER_CREATE_AUDIT_FLOW");
        JSONObject req = new JSONObject();
        req.put("taskInstId", task.getTaskId().toString());
        JSONObject rsp = call("QueryApproveStepConfig", req);
        assertEquals("[\"pass\",\"reject\",\"beforeJoin\",\"afterJoin\",\"transfer\",\"circulate\"]", buttons(rsp, "approveButtonConfig"));
        assertEquals("[\"end\"]", buttons(rsp, "rejectButtonConfig"));
        approve(task, "UOC", "pass");
        OsworkflowEngineStore.Task second = engine.liveTasksOf(task.getProcInstId()).get(0);
        assertEquals("purAudit", second.getStepId());
        req.put("taskInstId", second.getTaskId().toString());
        rsp = call("QueryApproveStepConfig", req);
        assertEquals("[\"pass\",\"reject\",\"transfer\",\"circulate\"]", buttons(rsp, "approveButtonConfig"));
        assertEquals("[\"end\"]", buttons(rsp, "rejectButtonConfig"));
        req.put("taskInstId", "404");
        assertEquals("任务不存在：404", refused("QueryApproveStepConfig", req));
        assertInstanceOf(NumberFormatException.class, assertThrows(Exception.class, () -> call("QueryApproveStepConfig", new JSONObject())).getCause());
    }
}
