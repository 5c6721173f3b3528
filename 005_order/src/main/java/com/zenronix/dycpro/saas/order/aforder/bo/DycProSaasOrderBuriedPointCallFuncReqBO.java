/*
 * Request bean for caller-side troubleshooting logs. It holds a Boolean switch that turns the
 * feature on or off, and a list of business entries, each described as a business number with a
 * URL.
 */
package com.zenronix.dycpro.saas.order.aforder.bo;

import com.zenronix.dycpro.saas.order.busicommon.bo.DycProSaasOrderBuriedPointCallFuncBO;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 电商Saas订单埋点调用方通用排查日志 ReqBO
 *
 */
@Data
public class DycProSaasOrderBuriedPointCallFuncReqBO implements Serializable{

	private static final long serialVersionUID = -5031424753792487555L;

	/**
	 * 功能开关 true 打开，false 关闭
	 */
	private Boolean enable;

	/**
	 * 业务num和url
	 */
	private List<DycProSaasOrderBuriedPointCallFuncBO> busiList;

}
