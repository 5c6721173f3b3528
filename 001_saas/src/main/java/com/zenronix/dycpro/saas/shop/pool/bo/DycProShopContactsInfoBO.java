/*
 * Serializable carrier for one contact of a shop or of a shop application. objId holds either kind
 * of id, and objType says which of the two it refers to.
 */
package com.zenronix.dycpro.saas.shop.pool.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class DycProShopContactsInfoBO implements Serializable {

    private static final long serialVersionUID = 7447532347845971612L;

    /**
     * 联系方式id
     */
    private Long contactsId;

    /**
     * 实体（店铺id/店铺申请单id）
     */
    private Long objId;

    /**
     * 对象类型(1 店铺 2申请单)
     */
    private Integer objType;

    /**
     * 联系人名称
     */
    private String contactsName;

    /**
     * 联系人职位
     */
    private String contactsJob;

    /**
     * 联系方式
     */
    private String contactsPhone;
}
