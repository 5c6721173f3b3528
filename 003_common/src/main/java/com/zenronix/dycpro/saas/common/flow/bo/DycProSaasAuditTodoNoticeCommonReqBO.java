package com.zenronix.dycpro.saas.common.flow.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 流程审批待办发送（公共基础）REQ BO
 */
@Data
public class DycProSaasAuditTodoNoticeCommonReqBO implements Serializable {
    /**
     * Fixed serialVersionUID keeps serialized instances compatible across builds; changing it
     * breaks deserialization of data written with the old value.
     */
    private static final long serialVersionUID = -34840283960809144L;
    /**
     * 租户用户id(必传)
     */
    private Long userId;
    /**
     * 租户用户名(必传)
     */
    private String name;
    /**
     * 租户id（用于公告发送，不传默认所有租户）
     */
    private Long shareId;

    /**
     * taskId is a String here, while the join-approve request carries it as a Long, so callers
     * must convert between the two.
     */
    private String taskId;

    /**
     * Unannotated fields have no stated requirement; only userId and name are marked as mandatory.
     */
    private Long auditOrderId;
    /**
     * 待审核工作台：P:计划计算;B:数据对比;C:结果审核;O:订单协议下发审批确认环节
     * 待审核工作台_审核流程中的权限配置
     * 接口管理_审批角色
     */
    private String taskType;
    /**
     * 接口管理
     * task_type = AS
     * 1：供应中心、2：销售中心、3：运营中心（平台运营单位负责运营，维护：目录、部分目录相关连的字典、规则等---接入即建设、普惠与乙值）
     */
    private String center;

    // listener成功时的审核撤回userId集合
    private List<Long> auditCancelUserIds;

    // listener成功时的审核中userId集合
    private List<Long> auditUserIds;

    // listener成功时的只读userId集合
    private List<Long> readUserIds;

    // listener成功时的审核操作类型 take:领取 uncomplete:未完成 complete:完成(审核完) cancel:撤销
    private String auditOperType;

    // listener成功时的审核完成-true 审核拒绝/撤回/领取-false
    private Boolean auditFinishFlag;

    // 审核批次号
    private String batchNo;

    // 对象类型 见枚举类AuditOperateObjTypeEnum
    private String objType;

    // 业务类型
    private String busiType;

    // 外部跳转链接
    private String linkUrl;
}
