/*
 * Returns the outcome of cancelling a BOM order as a business code and a message, both strings.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderCancelBomOrderRspBO implements Serializable {

	private static final long serialVersionUID = 1L;

    /**
    * busi_code
    **/
    private String busiCode;

    /**
    * busi_msg
    **/
    private String busiMsg;

}
