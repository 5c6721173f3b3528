/*
 * Carries one external after-sale message: the external apply id, the applicant pin, the review
 * step and result codes, the offline and changed-expectation flags, the contract number and the
 * order id. Every flag and code uses a wrapper type, so each one is null when the message leaves
 * it out.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * <pre>
 * 描述：京东售后消息处理 售后主表 DealJdAfOrderMsg 消息报文单元
 * </pre>
 *
 */
@Data
public class DycProSaasOrderDealJdAfOrderMsgBO implements Serializable {


    private static final long serialVersionUID = 6316604836039197242L;

    /**
     * 期望服务是否修改。true：是 false：否
     */
    private Boolean expectationChanged;
    /**
     * 京东侧的售后申请id
     */
    private String thirdApplyId;
    /**
     * 申请售后用户pin
     */
    private String pin;
    /**
     * 审核结论 审核值，1-初审通过，2-复审通过，3-审核驳回，5-审核取消
     */
    private Integer stepPassType;
    /**
     * true:线下单
     */
    private Boolean isOffline;
    /**
     * 审核状态1-待审核，2-待一审，3-待二审，4-审核完成
     */
    private Integer applyStep;
    /**
     * 合同编号
     */
    private String contractNumber;

    private Long orderId;

}
