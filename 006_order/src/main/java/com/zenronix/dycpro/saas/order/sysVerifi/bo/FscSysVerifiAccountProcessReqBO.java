/*
 * Request body for the daily order check endpoint; it declares no fields, so any posted JSON
 * carries nothing the handler reads.
 */
package com.zenronix.dycpro.saas.order.sysVerifi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class FscSysVerifiAccountProcessReqBO implements Serializable {
    private static final long serialVersionUID = -6365331270863159040L;

}
