/*
 * One attachment reference: a display name and a file address, both held as strings.
 */
package com.zenronix.dycpro.saas.ssc.supplyapply.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 附件信息
 */
@Data
public class DycProSaasFileInfoBO implements Serializable {

    private static final long serialVersionUID = 8179023567440912688L;
    // 附件名称
    private String fileName;
    // 附件地址
    private String fileUrl;
}
