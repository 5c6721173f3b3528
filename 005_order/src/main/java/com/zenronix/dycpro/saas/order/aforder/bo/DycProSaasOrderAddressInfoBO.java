/*
 * Holds one after-sales address record as a serializable Lombok data bean, where @Data generates
 * getters, setters, equals, hashCode and toString; lists of these beans are carried by the apply
 * detail bean.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 售后地址信息
 */
@Data
public class DycProSaasOrderAddressInfoBO implements Serializable {

    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4750804272615072467L;

    /**
     * 订单id,同表订单号
     */
    private Long orderId;
    /**
     * 分单单号ID
     */
    private Long newOrderId;
    /**
     * 源订单号
     */
    private Long originalOrderId;
    /**
     * 第三方申请单号
     */
    private String thirdApplyId;
    /**
     * 售后地址类型
     */
    private Integer afterserviceType;
    /**
     * 省
     */
    private Integer afterserviceProvince;
    /**
     * 市
     */
    private Integer afterserviceCity;
    /**
     * 县
     */
    private Integer afterserviceCounty;
    /**
     * 镇
     */
    private Integer afterserviceVillage;
    /**
     * 邮政编码
     */
    private Integer afterserviceZipcode;
    /**
     * 详细地址
     */
    private String afterserviceAddress;
    /**
     * 收货人
     */
    private String afterserviceReceiver;
    /**
     * 收货人电话
     */
    private String afterserviceTel;

}
