// Stand-in for the user center's invoice receiving address (outside code, not available here).
package com.zenronix.dyc.umc.service.domainservice.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 收票地址
 */
@Data
public class UmcInvoiceAddressBo implements Serializable {

    private static final long serialVersionUID = 2258973896868736364L;

    /**
     * 收票人
     */
    private String contactNameWeb;

    /**
     * 手机号
     */
    private String tel;

    /**
     * 座机
     */
    private String specialPlane;

    /**
     * 省
     */
    private String provinceId;

    /**
     * 市
     */
    private String cityId;

    /**
     * 区县
     */
    private String countyId;

    /**
     * 详细地址
     */
    private String addrDesc;
}
