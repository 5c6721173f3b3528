/*
 * Groups fixed string codes into nested holder classes: a success response code, center
 * identifiers, and the task-type and operation-type codes for audit to-do notices. Every value is
 * a String, so callers must compare with equals, not ==.
 */
package com.zenronix.dycpro.saas.common.constant;

public class DycProSaasCommonConstant {

    /**
     * The success code is the four-character string "0000". A response code of 0 or "0" does not
     * match it.
     */
    public static final class CenterRespCode {
        public static final String SUCCESS = "0000";
    }

    public static final class CenterCode{
        public static final String AGR = "AGR";
        public static final String UOC = "UOC";
        public static final String UMC = "UMC";
        public static final String FSC = "FSC";
        public static final String UCC = "UCC";
        public static final String SHOP = "SHOP";
        public static final String SSC = "SSC";
    }

    public static final class AuditTodoNoticeTaskType {
        /**
         * 1：待办任务
         */
        public static final String TODO_TASK = "1";
        /**
         * 2：已办任务
         */
        public static final String DONE_TASK = "2";
    }

    /**
     * Codes run from "1" to "7". Several reuse the strings of the task-type class, so "1" means
     * "audit" only when it sits in an operation-type field.
     */
    public static final class AuditTodoNoticeAuditOperType {
        /**
         * 1：审核
         */
        public static final String AUDIT = "1";
        /**
         * 2：前加签
         */
        public static final String PRE_JOIN_TASK = "2";
        /**
         * 3：撤销
         */
        public static final String CANCEL_TASK = "3";
        /**
         * 4：撤回
         */
        public static final String RECALL_TASK = "4";
        /**
         * 5：转交
         */
        public static final String TRANSFER_TASK = "5";
        /**
         * 6：已阅
         */
        public static final String READ_TASK = "6";
        /**
         * 7：催办
         */
        public static final String URGE_TASK = "7";
    }
}
