// Stand-in for the order service's attachment (outside code, not available here).
package com.zenronix.dyc.pro.egc.service.saleorder.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class DycProOrderAccessoryApiBO implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 附件名称 */
    private String accessoryName;

    /** 附件地址 */
    private String accessoryUrl;
}
