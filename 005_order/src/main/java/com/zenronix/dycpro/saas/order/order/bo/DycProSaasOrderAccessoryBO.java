/*
 * Serializable order attachment type. It declares no fields beyond its serial version id.
 */
package com.zenronix.dycpro.saas.order.order.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 订单附件
 */
@Data
public class DycProSaasOrderAccessoryBO implements Serializable {

    private static final long serialVersionUID = 171995572409879371L;
}
