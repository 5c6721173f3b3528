/*
 * Answers a dispatch-scheme query for a BOM order with the applicant's name and mobile, the order
 * number, a list of dispatch schemes each carrying its own BOM details, the purchaser role, an
 * operation name, a selection time and a supplier name. The selection time is a String, so its
 * format rests with whoever fills it.
 */
package com.zenronix.dycpro.saas.order.bomorder.bo;

import lombok.Data;

import java.util.List;

@Data
public class DycProSaasOrderDispatchSchemeRspBO {

	private static final long serialVersionUID = 1L;

    /**
    * 申请人
    **/
    private String applyUserName;

    /**
    * 申请人手机
    **/
    private String applyMobile;

    /**
    * bomOrderNo
    **/
    private String bomOrderNo;

    /**
    * dispatchScheme
    **/
    private List<DycProSaasOrderDispatchSchemeBO> dispatchSchemeList;

    /**
    * purRole 采方角色
    **/
    private String purRole;

    /**
    * operation_name
    **/
    private String operationName;

    /**
    * selectedTime
    **/
    private String selectedTime;

    /**
    * supplier_name
    **/
    private String supplierName;

}
