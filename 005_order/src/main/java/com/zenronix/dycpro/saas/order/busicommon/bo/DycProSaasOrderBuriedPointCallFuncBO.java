/*
 * Serializable holder for a tracking-point business call. It declares no fields beyond its serial
 * version id.
 */
package com.zenronix.dycpro.saas.order.busicommon.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 埋点调用业务
 */
@Data
public class DycProSaasOrderBuriedPointCallFuncBO implements Serializable {

    private static final long serialVersionUID = 3629069391903017871L;
}
