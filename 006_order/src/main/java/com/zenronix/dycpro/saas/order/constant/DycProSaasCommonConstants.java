package com.zenronix.dycpro.saas.order.constant;

/**
 * 常量定义类
 * 贸易平台相关常量
 */
public class DycProSaasCommonConstants {
    /**
     * gemini参数note
     */
    public static class GeminiMap{
        /** 发送人id */
        public static final String SEND_ID="sendId";
        /** 发送人姓名 */
        public static final String SEND_NAME="sendName";
        /** 接收人id集合 */
        public static final String RECEIVER_ID_LIST="receiverIdList";
        /** 流程任务编号 */
        public static final String TASK_CODE="taskCode";
        /** 数据体 */
        public static final String SEND_DATA="data";
    }
    /**
     * 组织类型相关
     */
    public static final class ORG_TYPE{
        /**
         * 租户类型-企业
         */
        public static final Long COMPANY=2L;
    }

    /**
     * 角色编码对应集合
     */
    public static final class ROLE_CODE_SET{
        /**
         采购管理员标识
         */
        public static final String PROCUREMENT_ADMINISTRATOR_TAG = "4";
    }
}
