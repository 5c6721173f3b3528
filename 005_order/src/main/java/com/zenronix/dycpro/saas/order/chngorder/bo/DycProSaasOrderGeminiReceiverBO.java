/*
 * Serializable type for a to-do collaboration receiver. It declares no fields beyond its serial
 * version id.
 */
package com.zenronix.dycpro.saas.order.chngorder.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 待办协同接收人
 */
@Data
public class DycProSaasOrderGeminiReceiverBO implements Serializable {

    private static final long serialVersionUID = 5028303604950803850L;
}
