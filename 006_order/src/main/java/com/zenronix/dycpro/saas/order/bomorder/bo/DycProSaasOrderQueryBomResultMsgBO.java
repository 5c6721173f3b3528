/*
 * Serializable message holding one BOM order number, with Lombok-generated accessors and equality.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProSaasOrderQueryBomResultMsgBO implements Serializable {

    private static final long serialVersionUID = -8685269389390902764L;
    private String bomOrderNo;
}
