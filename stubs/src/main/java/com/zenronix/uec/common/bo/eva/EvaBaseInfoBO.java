// Stand-in for the evaluation center's evaluation base info (outside code, not available here).
package com.zenronix.uec.common.bo.eva;

import java.io.Serializable;
import lombok.Data;

/**
 * 评价基本信息
 */
@Data
public class EvaBaseInfoBO implements Serializable {

    private static final long serialVersionUID = 614904033363367294L;

    /**
     * 评价ID
     */
    private Long evaId;

    /**
     * 评价动作 1评价 2追评
     */
    private Integer evaAct;

    /**
     * 评价对象名称
     */
    private String objName;

    /**
     * 业务单号
     */
    private String busiSn;

    /**
     * 订单ID
     */
    private String orderId;
}
