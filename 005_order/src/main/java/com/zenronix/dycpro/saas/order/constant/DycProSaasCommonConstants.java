/*
 * Groups shared constants into nested holder classes: GeminiMap holds map key names such as sendId
 * and receiverIdList, ORG_TYPE holds the Long value 2 for an enterprise tenant, and ROLE_CODE_SET
 * holds the string role tag "4".
 */
package com.zenronix.dycpro.saas.order.constant;

/**
 * description:二供通用常量类
 */
public class DycProSaasCommonConstants {

    /**
     * Key names for a map payload; SEND_DATA maps to the key "data", not "sendData".
     */
    public static class GeminiMap {
        //待办协同相关
        public static final String SEND_ID = "sendId";
        public static final String SEND_NAME = "sendName";
        public static final String RECEIVER_ID_LIST = "receiverIdList";
        public static final String TASK_CODE = "taskCode";
        public static final String SEND_DATA = "data";
    }

    /**
     * 组织类型相关
     */
    public static final class ORG_TYPE {
        /**
         * 租户类型-企业
         */
        public static final Long COMPANY = 2L;
    }

    /**
     * 角色编码对应集合
     */
    public static final class ROLE_CODE_SET {
        /**
         * 采购管理员标识
         */
        public static final String PROCUREMENT_ADMINISTRATOR_TAG = "4";
    }

}
