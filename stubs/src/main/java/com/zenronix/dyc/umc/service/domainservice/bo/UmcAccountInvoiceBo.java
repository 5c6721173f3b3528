// Stand-in for the user center's main-account invoice info (outside code, not available here).
package com.zenronix.dyc.umc.service.domainservice.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 主账户发票信息
 */
@Data
public class UmcAccountInvoiceBo implements Serializable {

    private static final long serialVersionUID = 2016055317006232126L;

    /**
     * 发票类型 02增值税专用发票
     */
    private String invoiceType;

    /**
     * 纳税人识别号
     */
    private String taxpayerId;

    /**
     * 发票抬头
     */
    private String invoiceTitle;

    /**
     * 联系电话
     */
    private String contactPhone;
}
