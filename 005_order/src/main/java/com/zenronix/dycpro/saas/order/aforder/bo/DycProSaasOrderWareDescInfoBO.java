/*
 * Describes an item's condition: three Boolean wrappers for detection report, anti-loss tag and
 * packaging, which can stay null to mean unset rather than false.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * saas订单商品描述信息
 */
@Data
public class DycProSaasOrderWareDescInfoBO implements Serializable {

    private static final long serialVersionUID = 3815897473543169166L;
    //是否需要检测报告
    private Boolean isNeedDetectionReport;
    //防丢标签
    private Boolean lossPreventionTagFlag;
    //是否有包装
    private Boolean isHasPackage;
    //包装说明
    private String packageDesc;
    //故障图片
    private String questionPic;
    //故障描述
    private String questionDesc;

}
