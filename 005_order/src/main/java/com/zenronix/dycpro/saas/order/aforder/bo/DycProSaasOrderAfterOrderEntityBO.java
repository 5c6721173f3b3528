package com.zenronix.dycpro.saas.order.aforder.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class DycProSaasOrderAfterOrderEntityBO implements Serializable {
    /**
     * Fixed serialVersionUID keeps serialized forms compatible; change it only when the field
     * layout becomes incompatible.
     */
    private static final long serialVersionUID = 1125815803174751183L;

    /**
     * 售后单Id
     */
    private String orderId;

    /**
     * 商品包ID(此字段用于处理商品包，如果不需要处理商品包，可以不填写，填写后系统会处理每个商品带的包ID）
     */
    private String packageId;

    /**
     * 服务类型(1:仅退款 2:退货退款 4:弃货退款 5:上门换新 7:保养 8:维修整机 9:维修配件)
     */
    private Integer serviceType;

    /**
     * 问题描述
     */
    private String questionDesc;

    /**
     * 问题图片（多个用半角;号隔开）
     */
    private String questionPic;

    /**
     * 是否有新包装
     */
    private Boolean isHasPackage;

    /**
     * 包含的配件 （0：全部 2:仅 填写包装 3:仅内包装 4:仅外包装 5:无）
     */
    private Integer packageDesc;

    /**
     * 是否需要检测报告(1:要检测报告 0:不要)
     */
    private Boolean isNeedDetectionReport;

    /**
     * 客户信息
     */
    private DycProSaasOrderCustomerEntityBO customer;

    /**
     * 取件信息
     */
    private DycProSaasOrderPickwareEntityBO pickware;

    /**
     * 订单退件信息
     */
    private DycProSaasOrderReturnwareEntityBO returnware;

    /**
     * May be null or empty; Lombok adds no default, so callers must check before iterating.
     */
    private List<DycProSaasOrderDetailEntityBO> detail;
}
