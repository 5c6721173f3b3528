/*
 * Carries the request to confirm an inquiry's result: the chosen quotes, quote items and files,
 * plus the choice and its reason, on top of the inherited user information.
 */
package com.zenronix.dycpro.saas.ssc.consult.bo;

import com.zenronix.dyc.pro.base.bo.DycProBaseUserInfoBO;
import com.zenronix.dycpro.saas.ssc.supplyapply.bo.DycProSaasFileInfoBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * With callSuper false, equals and hashCode ignore the inherited user fields.
 */
@EqualsAndHashCode(callSuper = false)
@Data
public class DycProSaasSscConfirmInquiryResultReqBO extends DycProBaseUserInfoBO {

    private static final long serialVersionUID = -7649812240491022330L;
    // 询价单id
    private Long consultId;
    // 选择类型
    private Integer chosenType;
    //  选择/放弃原因
    private String chosenReason;
    // 入参信息
    List<DycProSaasSscConsultQuoteInfoBO> consultQuoteInfoList;
    List<DycProSaasSscConsultQuoteItemInfoBO> consultQuoteItemList;
    List<DycProSaasFileInfoBO> fileInfoList;
    //询价类型
    private Integer consultType;
}
