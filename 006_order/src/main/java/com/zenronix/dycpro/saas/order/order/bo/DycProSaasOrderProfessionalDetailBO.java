/*
 * Operations-center identity used while ordering: an id, a code and a name, all held as plain
 * strings.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 下单运营中心信息
 */
@Data
public class DycProSaasOrderProfessionalDetailBO implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 运营中心ID
     */
    private String proId;
    /**
     * 运营中心编码
     */
    private String proNo;
    /**
     * 运营中心名称
     */
    private String proName;
}
